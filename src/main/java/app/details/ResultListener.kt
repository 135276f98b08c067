package app.details

// Receives the result dialog's outcome.
interface ResultListener {
    fun onResultReceived(success: Boolean)
}
