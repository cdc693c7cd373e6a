package unnamed

/** How often and after how long a failed chat call is tried again. */
class RetryPolicy(val maxRetries: Int, val delayMs: Int)
