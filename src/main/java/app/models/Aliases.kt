package app.models

// The crop screen's names for the dialog states.
typealias ResultDialogData = kc.DialogState
typealias LoadingDialogData = kc.LoadingViewState
