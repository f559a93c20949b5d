/*
 * Serves as the Kodein factory for HomeActivityViewModel, which needs settings, preference and
 * workout reminder dependencies.
 */
package com.renrato.data.di

import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.ui.home.HomeActivityViewModel
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object HomeActivityViewModelBinding : Function1<NoArgBindingKodein<Any>, com.renrato.ui.home.HomeActivityViewModel>
    {
  /**
   * Resolves SettingsRepository, PreferenceProvider and WorkoutReminderRepository in that order
   * through their untagged bindings. Whether these instances are shared with other view models
   * depends on how each type is scoped.
   */
  public override operator fun invoke(arg: NoArgBindingKodein<Any>): com.renrato.ui.home.HomeActivityViewModel =
      HomeActivityViewModel(arg.dkodein.Instance(TT(object :
      TypeReference<SettingsRepository>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<PreferenceProvider>() {}), null),arg.dkodein.Instance(TT(object :
      TypeReference<WorkoutReminderRepository>() {}), null))
}
