package unnamed

interface ErrorHandler : Hierarchical {
    /**
     * Implementations must provide both parent and isRetryable; neither has a default body.
     */
    open val parent: Node
    open fun isRetryable(throwable: Throwable): Boolean
}
