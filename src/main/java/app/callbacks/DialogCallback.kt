package app.callbacks

import jc.SuccessDialogClickListener

// "Close" hides the result dialog, "OK" shows the result.
interface DialogCallback : SuccessDialogClickListener {
    fun hideDialog(boolean: Boolean)

    fun showResult(isSuccess: Boolean)

    override fun onAdFinished(needAd: Boolean) = hideDialog(needAd)

    override fun onResultReceived(success: Boolean) = showResult(success)
}
