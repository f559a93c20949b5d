/*
 * Builds the app's Kodein dependency graph. When invoked on a main builder, it imports the
 * AndroidX bindings for the application, then binds a Google sign-in client, the data layer,
 * factories and use cases, and finally imports viewModelModule. Singleton bindings are built once
 * per container, on first request, and then shared. Provider bindings build a new object on each
 * request. Every instance() argument is resolved by type, so each constructor parameter needs a
 * matching binding in this module or an imported one.
 */
package com.renrato

import com.renrato.data.di.viewModelModule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Because the class implements (Kodein.MainBuilder) -> Unit, an instance can be passed directly as
 * a Kodein builder's init block, and the captured application feeds both the AndroidX module and
 * the sign-in setup.
 */
internal class RenratoApplicationKodeinModule(private val application: RenratoApplication) : (Kodein.MainBuilder) -> Unit {

    /**
     * with(mainBuilder) makes each bind and import call act on the builder, and the block's Unit
     * result becomes the return value of invoke.
     */
    override fun invoke(mainBuilder: Kodein.MainBuilder): Unit = with(mainBuilder) {
        //provide android specific kodein modules
        import(androidXModule(application))

        //create google sign-in options instance
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(application.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Being a singleton, every injection point shares one sign-in client tied to the
        // application context and these options.
        bind<GoogleSignInClient>() with singleton {
            GoogleSignIn.getClient(application, gso)
        }

        bind<RenratoService>() with singleton {
            RenratoRepo(
                instance()
            )
        }

        bind<RenratoLocalDataSource>() with singleton {
            RenratoLocalDataSourceImpl(
                instance()
            )
        }

        bind<RenratoUseCases>() with singleton {
            RenratoUseCaseImpl(
                instance()
            )
        }

        bind<RenratoDao>() with singleton {
            // The DAO comes from whichever AppDatabase the container resolves, and it is cached,
            // so later lookups reuse that same DAO.
            instance<AppDatabase>().renratoDao()
        }

        // This is bound under the concrete Impl type, so callers must request
        // GetClientableProvidersUseCaseImpl itself; asking for an interface would not match this
        // binding.
        bind<GetClientableProvidersUseCaseImpl>() with singleton {
            GetClientableProvidersUseCaseImpl(
                instance()
            )
        }

        // As singletons, DatePicker and TimePicker are each one shared object for the whole
        // container, so any state they keep is seen by every user.
        bind<DatePicker>() with singleton {
            DatePicker()
        }

        bind<TimePicker>() with singleton {
            TimePicker()
        }

        bind<DaosFactory>() with singleton {
            DaosFactory(
                instance()
            )
        }

        bind<ServicesFactory>() with singleton {
            ServicesFactory(
                instance()
            )
        }

        bind<ProvidersFactory>() with singleton {
            ProvidersFactory(
                instance()
            )
        }

        bind<ClientablesFactory>() with singleton {
            ClientablesFactory(
                instance()
            )
        }

        bind<CalendarsFactory>() with singleton {
            CalendarsFactory(
                instance()
            )
        }

        bind<CalendarBookingsFactory>() with singleton {
            CalendarBookingsFactory(
                instance()
            )
        }

        // From here on, most use cases are bound with provider, so each injection gets a fresh
        // object; only its dependency, resolved through instance(), may be a shared singleton.
        bind<GetAllClientableSchedulableProvidersCount>() with provider {
            GetAllClientableSchedulableProvidersCount(
                instance()
            )
        }

        bind<GetAllClientableSchedulableProviders>() with provider {
            GetAllClientableSchedulableProviders(
                instance()
            )
        }

        bind<GetAllClientableServices>() with provider {
            GetAllClientableServices(
                instance()
            )
        }

        // GetClientHomeFilterData takes no constructor arguments, so each request just builds a
        // new bare object.
        bind<GetClientHomeFilterData>() with provider {
            GetClientHomeFilterData()
        }

        bind<GetClientHomeCalendar>() with provider {
            GetClientHomeCalendar(
                instance()
            )
        }

        // RenratoRepo is bound both here and as RenratoService above, each as its own singleton, so
        // code that asks for RenratoService and code that asks for RenratoRepo hold two separate
        // instances.
        bind<RenratoRepo>() with singleton {
            RenratoRepo(
                instance()
            )
        }

        bind<GetClientCalendar>() with provider {
            GetClientCalendar(
                instance()
            )
        }

        bind<GetAllFavoriteBusinesses>() with provider {
            GetAllFavoriteBusinesses(
                instance()
            )
        }

        bind<GetProviderSpecialities>() with provider {
            GetProviderSpecialities(
                instance()
            )
        }

        bind<FetchSpecialityByUserIdUseCase>() with provider {
            FetchSpecialityByUserIdUseCase(
                instance()
            )
        }

        bind<GetAllServices>() with provider {
            GetAllServices(
                instance()
            )
        }

        bind<GetProviderProfile>() with provider {
            GetProviderProfile(
                instance()
            )
        }

        bind<GetSpecialities>() with provider {
            GetSpecialities(
                instance()
            )
        }

        bind<FetchUserPersonalSettings>() with provider {
            FetchUserPersonalSettings(
                instance()
            )
        }

        bind<GetProviderWorkSchedule>() with provider {
            GetProviderWorkSchedule(
                instance()
            )
        }

        bind<GetProviderServices>() with provider {
            GetProviderServices(
                instance()
            )
        }

        // SplitToAppointSlots and SelectProviderToSlot take no dependencies, and a new one is
        // built per request.
        bind<SplitToAppointSlots>() with provider {
            SplitToAppointSlots()
        }

        bind<SelectProviderToSlot>() with provider {
            SelectProviderToSlot()
        }

        bind<GetAllProviderServicesCount>() with provider {
            GetAllProviderServicesCount(
                instance()
            )
        }

        // This is the last binding made directly here; the view-model bindings come afterwards
        // from the imported viewModelModule.
        bind<GetBookingRequestsCount>() with provider {
            GetBookingRequestsCount(
                instance()
            )
        }

        import(viewModelModule)
    }
}
