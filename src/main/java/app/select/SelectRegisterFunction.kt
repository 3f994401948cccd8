/*
 * Registers a timeout branch in a select: a timeout of zero or less selects the branch during
 * registration, while a positive one schedules SelectTimeoutAction on the Delay of the select's
 * context.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.select

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.delay

class SelectRegisterFunction : FunctionReferenceImpl(
  3,
  SelectBranch::class.java,
  "register",
  "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
  0,
), Function3<SelectBranch<*>, SelectInstance<*>, Any?, Any?> {

  override fun invoke(
    branch: SelectBranch<*>,
    select: SelectInstance<*>,
    param: Any?,
  ) {
    val ms = branch.timeoutMillis
    // For example, timeoutMillis of 0 or -5 schedules nothing and completes the select at once
    // with Unit.
    if (ms <= 0L) {
      @Suppress("UNCHECKED_CAST")
      (select as SelectImplementation<Unit>).selectInRegistrationPhase(Unit)
      return
    }
    val action = SelectTimeoutAction(select, branch)
    val si = select as SelectImplementation<*>
    // The timeout handle is disposed when the select completes, so a clause that wins first drops
    // it.
    si.disposeOnCompletion(si.context.delay.invokeOnTimeout(ms, action, si.context))
  }

  companion object {
    val REGISTER_FUNCTION = SelectRegisterFunction()
  }

}
