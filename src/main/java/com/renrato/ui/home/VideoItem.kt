/*
 * Groupie row that binds one Video to the video variable of the row_videos layout's generated
 * binding, with no other logic.
 */
package com.renrato.ui.home

import com.renrato.R
import com.renrato.data.network.responses.Video
import com.renrato.databinding.RowVideosBinding
import com.xwray.groupie.databinding.BindableItem

class VideoItem(
    val video: Video
): BindableItem<RowVideosBinding>() {

    override fun bind(viewBinding: RowVideosBinding, position: Int) {
        viewBinding.video = video
    }

    override fun getLayout(): Int  = R.layout.row_videos

}
