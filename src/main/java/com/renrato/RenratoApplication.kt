/*
 * Builds the app's dependency graph with Kodein and does process-wide setup when the application
 * starts. The graph is created lazily on first use of kodein. Services, the database, preferences
 * and most repositories are singletons shared by every consumer. View-model factories, several
 * repositories, the workout DAO and the Google API client are providers, so each lookup builds a
 * new object from the shared singletons. onCreate starts network monitoring and the Facebook SDK,
 * and initTheme maps a stored theme string to AppCompat's night mode.
 */
package com.renrato

import com.renrato.util.NetworkLiveData
import android.app.Application
import com.facebook.FacebookSdk
import androidx.appcompat.app.AppCompatDelegate
import com.renrato.data.di.createWith
import com.renrato.data.di.viewModelModule
import com.renrato.data.repositories.FriendsListRepository
import com.renrato.ui.auth.LoginViewModelFactory
import com.renrato.ui.connectionmodule.FindRenratoViewModelFactory
import com.renrato.ui.connectionmodule.ManageRenratoViewModelFactory
import com.renrato.ui.connectionmodule.NameRenratoViewModelFactory
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.more.MoreViewModelFactory
import com.renrato.ui.home.more.ReportProblemViewModelFactory
import com.renrato.ui.home.more.help.FAQViewModelFactory
import com.renrato.ui.home.more.myaccount.EditProfileViewModelFactory
import com.renrato.ui.home.more.myaccount.MyAccountViewModelFactory
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModelFactory
import com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModelFactory
import com.renrato.ui.home.notification.NotificationRepository
import com.renrato.ui.home.slider.SliderRPMViewModelFactory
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
import com.renrato.ui.home.HomeViewModelFactory
import com.renrato.ui.home.workoutReminder.WorkoutReminderRepository
import com.renrato.ui.home.more.settings.SettingsViewModelFactory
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
     * Kodein.lazy defers building the graph until kodein is first read, and each singleton block
     * runs only on its first retrieval. Kodein raises an error for a type bound twice without an
     * explicit override, and that includes types bound again by the imported viewModelModule.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@RenratoApplication))

        // The options are built once per graph and captured by the sign-in client singleton;
        // requesting the ID token with the RenratoConfig.FBGID value is what lets the account be
        // passed to FirebaseAuth.
        val signInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(RenratoConfig.FBGID)
                .requestEmail().build()

        // The sign-in client type is inferred from the lambda's return value, so consumers must
        // ask for that exact client type.
        bind() from singleton { GoogleSignIn.getClient(this@RenratoApplication, signInOptions) }
        bind<NetworkConnectionInterceptor>() with singleton(creator = NetworkConnectionInterceptorBinding)
        // The constructor argument is resolved from the graph by the type of AppDatabase's
        // parameter; one database instance serves all repositories and DAOs.
        bind() from singleton { AppDatabase(instance()) }
        bind<RenratoService>() with singleton(creator = RenratoServiceFactory)
        bind<FitbitService>() with singleton(creator = FitbitServiceFactory)
        bind<ZendeskService>() with singleton(creator = ZendeskServiceFactory)
        bind<PreferenceProvider>() with singleton(creator = PreferenceProviderFactory)
        bind<UserRepository>() with singleton(creator = UserRepositoryFactory)
        bind<WorkoutRepository>() with singleton(creator = WorkoutRepositoryFactory)
        // Each of the four arguments is matched by its parameter type, so the constructor's
        // signature decides which bindings are used. If any of those types lacks a binding, the
        // first retrieval fails.
        bind() from singleton { FitbitRepository(instance(), instance(), instance(), instance()) }
        bind() from singleton { ZendeskRepository(instance()) }
        bind() from singleton { GoalRepository(instance(), instance(), instance()) }
        bind() from singleton { GroupRepository(instance(), instance(), instance()) }
        bind() from singleton { WorkoutReminderRepository(instance(), instance(), instance()) }
        // A provider builds a new factory on every retrieval, but the repositories and services it
        // receives are the shared singletons.
        bind() from provider { AuthViewModelFactory(instance(), instance(), instance(), instance()) }
        bind() from provider { SignupBasicViewModelFactory(instance(), instance(), instance()) }
        bind<SettingsRepository>() with singleton(creator = SettingsRepositoryBinding)
        // Because this is a provider, createWith runs again on every lookup, so two consumers get
        // separate ChatRepository objects.
        bind<ChatRepository>() with provider { createWith(ChatRepositoryFactory) }
        bind<FriendsListRepository>() with provider { createWith(FriendsListRepositoryFactory) }
        bind<NotificationRepository>() with provider { createWith(NotificationRepositoryFactory) }
        // Reads the shared AppDatabase singleton on each lookup and returns its workout DAO, so
        // the DAO needs no binding of its own.
        bind() from provider { instance<AppDatabase>().getWorkoutDao() }
        // Wraps the FirebaseAuth default instance so it can be injected alongside the Google
        // sign-in client bound above.
        bind() from singleton { FirebaseAuth.getInstance() }
        bind<SettingsViewModelFactory>() with provider { createWith(SettingsViewModelFactoryBinding) }
        bind<HomeViewModelFactory>() with provider { createWith(HomeViewModelFactoryBinding) }
        bind<LoginViewModelFactory>() with provider { createWith(LoginViewModelFactoryBinding) }
        bind<FindRenratoViewModelFactory>() with provider { createWith(FindRenratoViewModelFactoryBinding) }
        bind<ManageRenratoViewModelFactory>() with provider { createWith(ManageRenratoViewModelFactoryBinding) }
        bind<NameRenratoViewModelFactory>() with provider { createWith(NameRenratoViewModelFactoryBinding) }
        bind<MoreViewModelFactory>() with provider { createWith(MoreViewModelFactoryBinding) }
        bind<ReportProblemViewModelFactory>() with provider { createWith(ReportProblemViewModelFactoryBinding) }
        bind<MyAccountViewModelFactory>() with provider { createWith(MyAccountViewModelFactoryBinding) }
        bind<EditProfileViewModelFactory>() with provider { createWith(EditProfileViewModelFactoryBinding) }
        bind<FitbitDetailsViewModelFactory>() with provider { createWith(FitbitDetailsViewModelFactoryBinding) }
        bind<FitbitLogViewModelFactory>() with provider { createWith(FitbitLogViewModelFactoryBinding) }
        bind<FAQViewModelFactory>() with provider { createWith(FAQViewModelFactoryBinding) }
        bind<SliderRPMViewModelFactory>() with provider { createWith(SliderRPMViewModelFactoryBinding) }
        import(viewModelModule)

        // A provider, so each lookup builds a separate client that is not yet connected; whoever
        // receives it has to connect it and disconnect it.
        bind<GoogleApiClient>() with provider {
            // The single instance() argument is resolved as the builder's Context parameter. The
            // client is given the History, Recording and Sensors APIs and the body read and
            // read-write scopes.
            GoogleApiClient.Builder(instance())
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.SENSORS_API)
                .addScope(Fitness.SCOPE_BODY_READ)
                .addScope(Fitness.SCOPE_BODY_READ_WRITE)
                .build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before the Facebook setup, so network state is tracked from the start of the
        // process and not tied to any single activity.
        NetworkLiveData.init(this)
        // The SDK's own init provider is not started on every host, and Facebook calls need it.
        FacebookSdk.sdkInitialize(this)
    }

    /** Applies the user's theme setting: "dark" or "light", anything else follows the system. */
    fun initTheme(theme: String?) {
        // The mode applies to the whole app, and AppCompat recreates activities that are already
        // started so they use it. A null theme falls to the system setting.
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
