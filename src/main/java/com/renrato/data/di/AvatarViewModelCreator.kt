/*
 * Creates an AvatarViewModel for Kodein by looking up the bound UserRepository and handing it to
 * the constructor.
 */
package com.renrato.data.di

import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.avatar.AvatarViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class AvatarViewModelCreator: (NoArgBindingKodein<*>) -> AvatarViewModel{
    override fun invoke(kodein: NoArgBindingKodein<*>): AvatarViewModel {
        val userRepo: UserRepository = kodein.dkodein.Instance(TT(UserRepoReference()))
        // Each call returns a new view model instance.
        return AvatarViewModel(userRepo)
    }

}
