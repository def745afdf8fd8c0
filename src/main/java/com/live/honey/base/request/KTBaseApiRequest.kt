/*
 * Turns the callback-based request API into suspend calls. Each method starts the request through
 * holdBy(holdable) and one of execute, executeSingleFirst or executeSingleLast, then suspends
 * until a callback resumes it with a Triple of code, message and bean. That Triple becomes
 * ResultData.Success or Failed, depending on BaseRequest.isSuccess. Only executeInternal can skip
 * the default error toast, and a ClassCastException thrown in the try becomes Failed with code -1.
 * The companion helpers and the top-level extensions forward to execute2 or executeInternal.
 */
package com.live.honey.base.request

import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.BaseRequest
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class KTBaseApiRequest<T : BaseApiBean> : BaseApiRequest<T>() {

    companion object {
        /**
         * Runs a request from a plain reference with no holdable and the error toast shown.
         */
        suspend fun <T : BaseApiBean> execute2(request: KTBaseApiRequest<T>) = request.execute2()

        /**
         * Same behaviour as execute2 above; both use the instance execute2 defaults.
         */
        suspend fun <T : BaseApiBean> executeRequest(request: KTBaseApiRequest<T>) = request.execute2()
    }

    /**
     * Failures show the default error toast.
     */
    suspend fun execute2(holdable: ILifeHoldable? = null) = executeInternal(holdable, true)

    suspend fun executeInternal(
        holdable: ILifeHoldable? = null,
        showErrorToast: Boolean
    ): ResultData<Triple<ErrorCode, String?, T?>> {
        return try {
            // The request must fire exactly one callback once, because a second resume on the same
            // continuation throws IllegalStateException.
            suspendCancellableCoroutine<Triple<ErrorCode, String?, T?>> { cont ->
                holdBy(holdable).execute(object : RequestCallback<T>() {
                    override fun onSuccess(code: ErrorCode, bean: T?) {
                        // The message is always the literal "success", and the bean may still be
                        // null.
                        cont.resume(Triple(code, "success", bean))
                    }

                    override fun onError(code: ErrorCode, message: String?) {
                        // With toasts off, onDefaultErrorToastHide handles the error in place of
                        // the default onError.
                        if (!showErrorToast) {
                            super.onDefaultErrorToastHide(code, message)
                        } else {
                            super.onError(code, message)
                        }
                        // Resumes only after the error handling, with a null bean.
                        cont.resume(Triple(code, message, null))
                    }
                })
            }.run {
                // Success keeps the whole Triple, so callers read the bean as data.third. Failure
                // keeps only the code and message: code 500 with message "m" that isSuccess
                // rejects gives Failed(500, "m").
                if (BaseRequest.isSuccess(first)) {
                    ResultData.Success(this)
                } else {
                    ResultData.Failed(first, second)
                }
            }
        } catch (e: ClassCastException) {
            // -1 marks a cast failure, and the message appends the exception's toString to
            // EM_UNKNOWN.
            ResultData.Failed(-1, BaseRequest.EM_UNKNOWN + e)
        }
    }

    /**
     * Same flow as execute2 but through executeSingleFirst; holdable has no default and errors
     * always reach super.onError.
     */
    suspend fun executeSingleFirst2(holdable: ILifeHoldable?): ResultData<Triple<ErrorCode, String?, T?>> {
        return try {
            suspendCancellableCoroutine<Triple<ErrorCode, String?, T?>> { cont ->
                holdBy(holdable).executeSingleFirst(object : RequestCallback<T>() {
                    override fun onSuccess(code: ErrorCode, bean: T?) {
                        cont.resume(Triple(code, "success", bean))
                    }

                    override fun onError(code: ErrorCode, message: String?) {
                        super.onError(code, message)
                        cont.resume(Triple(code, message, null))
                    }
                })
            }.run {
                if (BaseRequest.isSuccess(first)) {
                    ResultData.Success(this)
                } else {
                    ResultData.Failed(first, second)
                }
            }
        } catch (e: ClassCastException) {
            ResultData.Failed(-1, BaseRequest.EM_UNKNOWN + e)
        }
    }

    /**
     * Same flow through executeSingleLast, with holdable defaulting to null.
     */
    suspend fun executeSingleLast2(holdable: ILifeHoldable? = null): ResultData<Triple<ErrorCode, String?, T?>> {
        return try {
            suspendCancellableCoroutine<Triple<ErrorCode, String?, T?>> { cont ->
                holdBy(holdable).executeSingleLast(object : RequestCallback<T>() {
                    override fun onSuccess(code: ErrorCode, bean: T?) {
                        cont.resume(Triple(code, "success", bean))
                    }

                    override fun onError(code: ErrorCode, message: String?) {
                        super.onError(code, message)
                        cont.resume(Triple(code, message, null))
                    }
                })
            }.run {
                if (BaseRequest.isSuccess(first)) {
                    ResultData.Success(this)
                } else {
                    ResultData.Failed(first, second)
                }
            }
        } catch (e: ClassCastException) {
            ResultData.Failed(-1, BaseRequest.EM_UNKNOWN + e)
        }
    }
}

/**
 * Equivalent to execute2(holdable), so failures show the toast.
 */
suspend fun <T : BaseApiBean> KTBaseApiRequest<T>.awaitResult(holdable: ILifeHoldable? = null) = execute2(holdable)

/**
 * flag chooses whether a failure shows the default error toast.
 */
suspend fun <T : BaseApiBean> KTBaseApiRequest<T>.awaitResultWithFlag(holdable: ILifeHoldable? = null, flag: Boolean) =
    executeInternal(holdable, flag)
