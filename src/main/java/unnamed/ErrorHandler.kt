package unnamed

interface ErrorHandler : Hierarchical {
    /**
     * Implementations must provide both parent and isRetryable; neither has a default body.
     */
    open val parent: Node
    open fun isRetryable(throwable: Throwable): Boolean

    companion object {
        /**
         * Rethrows fatal errors (virtual machine and linkage errors); others return normally.
         */
        @JvmStatic
        fun onError(throwable: Throwable) = Exceptions.throwIfFatal(throwable)
    }
}
