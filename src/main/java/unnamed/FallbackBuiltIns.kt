package unnamed

class FallbackBuiltIns : BuiltIns(NamedStorageManager("FallbackBuiltIns")) {
    init {
        initialize(true)
    }

    override fun getMethodFilter(): MethodFilter.AcceptAll = MethodFilter.AcceptAll.ACCEPT_ALL

    companion object {
        /**
         * Built when the companion loads, and every getInstance call returns this one instance.
         */
        private val Instance: BuiltIns = FallbackBuiltIns()

        @JvmStatic
        fun getInstance(): BuiltIns = Instance
    }
}
