package app.events

/** Posted (sticky) when the passcode was changed. */
class PasscodeChangedEvent(val passcode: String)
