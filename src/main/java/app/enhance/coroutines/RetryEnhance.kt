package app.enhance.coroutines

/** The enhance coroutine's name for the retry of an enhance (the factor asked for again). */
typealias RetryEnhance = EnhanceImageFactor
