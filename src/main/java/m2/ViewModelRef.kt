package m2

/** The stats page's view model as its fragment holds it (the `activityViewModels()` Lazy). */
typealias ViewModelRef = Lazy<*>
