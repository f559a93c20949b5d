// Stand-in for Groupie's data-binding module (com.xwray:groupie-databinding 2.8.1, not served by
// any registry here): a holder that keeps the row's generated binding.
package com.xwray.groupie.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class GroupieViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
