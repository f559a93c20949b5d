package com.renrato

import android.app.Application
import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.network.FitbitService
import com.renrato.data.network.NetworkConnectionInterceptor
import com.renrato.data.network.ZendeskService
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FitbitRepository
import com.renrato.data.repositories.GoalRepository
import com.renrato.data.repositories.GroupRepository
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.data.repositories.WorkoutRepository
import com.renrato.data.repositories.ZendeskRepository
import com.renrato.ui.auth.AuthViewModelFactory
import com.renrato.ui.auth.SignupBasicViewModelFactory
import com.renrato.ui.fitbit.FitbitSyncViewModelFactory
import com.renrato.ui.groups.GroupsViewModelFactory
import com.renrato.ui.home.HomeViewModelFactory
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import com.renrato.ui.profile.ProfileViewModelFactory
import com.renrato.ui.settings.SettingsViewModelFactory
import com.renrato.ui.stats.StatsViewModelFactory
import com.renrato.ui.workouts.WorkoutDetailViewModelFactory
import com.renrato.ui.workouts.WorkoutsViewModelFactory
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.fitness.Fitness
import com.google.firebase.auth.FirebaseAuth
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class RenratoApplication : Application(), KodeinAware {
    /**
     * Kodein.lazy defers building the graph until the first retrieval, so no binding runs before
     * the Application context exists. Bindings are resolved by type, so each type may be bound
     * only once here.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@RenratoApplication))

        // The options are built once per graph and captured by the sign-in client singleton;
        // requesting the ID token with the RenratoConfig.FBGID value is what lets the account be
        // passed to FirebaseAuth.
        val signInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(RenratoConfig.FBGID)
                .requestEmail().build()

        bind() from singleton { GoogleSignIn.getClient(this@RenratoApplication, signInOptions) }
        bind<NetworkConnectionInterceptor>() with singleton { NetworkConnectionInterceptor(instance()) }
        bind() from singleton { AppDatabase(instance()) }
        bind<RenratoService>() with singleton { RenratoService(instance()) }
        bind<FitbitService>() with singleton { FitbitService(instance()) }
        bind<ZendeskService>() with singleton { ZendeskService() }
        bind<PreferenceProvider>() with singleton { PreferenceProvider(instance()) }
        // The untyped bind() infers its type from the lambda result, and every instance() argument
        // is resolved from bindings in this block when the singleton is first requested.
        bind() from singleton { UserRepository(instance(), instance(), instance()) }
        bind() from singleton { WorkoutRepository(instance(), instance(), instance(), instance(), instance()) }
        bind() from singleton { FitbitRepository(instance(), instance(), instance(), instance()) }
        bind() from singleton { ZendeskRepository(instance()) }
        bind() from singleton { GoalRepository(instance(), instance(), instance()) }
        bind() from singleton { GroupRepository(instance(), instance(), instance()) }
        bind() from singleton { WorkoutReminderRepository(instance(), instance(), instance()) }
        // Provider bindings build a new factory on each retrieval, unlike the view model factories
        // below, which are shared singletons.
        bind() from provider { AuthViewModelFactory(instance(), instance(), instance(), instance()) }
        bind() from provider { SignupBasicViewModelFactory(instance(), instance(), instance()) }
        bind() from singleton { SettingsRepository(instance(), instance()) }
        // A provider runs the lambda on every retrieval, so each caller asks the single
        // AppDatabase for the DAO again instead of holding a cached one.
        bind() from provider { instance<AppDatabase>().workoutUploadDao() }
        bind() from singleton { FirebaseAuth.getInstance() }
        bind() from singleton { WorkoutsViewModelFactory(instance(), instance(), instance()) }
        bind() from singleton { ProfileViewModelFactory(instance(), instance()) }
        bind() from singleton { GroupsViewModelFactory(instance(), instance()) }
        bind() from singleton { FitbitSyncViewModelFactory(instance()) }
        bind() from singleton { SettingsViewModelFactory(instance(), instance(), instance(), instance()) }
        bind() from singleton { WorkoutDetailViewModelFactory(instance(), instance(), instance()) }
        bind() from singleton { HomeViewModelFactory(instance(), instance(), instance()) }
        bind() from singleton { StatsViewModelFactory(instance(), instance(), instance(), instance()) }

        // A provider builds a new, unconnected GoogleApiClient on every retrieval; each caller
        // must connect and disconnect its own client.
        bind<GoogleApiClient>() with provider {
            // The untyped instance() resolves to the Context bound by androidXModule.
            GoogleApiClient.Builder(instance())
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.SENSORS_API)
                .addScope(Fitness.SCOPE_BODY_READ)
                .addScope(Fitness.SCOPE_BODY_READ_WRITE)
                .build()
        }
    }
}
