@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.select

import kotlinx.coroutines.selects.SelectInstance

/** Run when a timeout branch's time is up: tries to select that branch. */
class SelectTimeoutAction(private val select: SelectInstance<*>, private val branch: SelectBranch<*>) : Runnable {

  override fun run() {
    // trySelect fails when another clause has already won, so a late timeout changes nothing.
    select.trySelect(branch, Unit)
  }
}
