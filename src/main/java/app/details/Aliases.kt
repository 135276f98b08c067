package app.details

// The details screen's names for the dialog states and the result-dialog listener.
typealias DetailsOption = kc.DialogState
typealias LoadingMessage = kc.LoadingViewState
typealias AdListener = jc.SuccessDialogClickListener
