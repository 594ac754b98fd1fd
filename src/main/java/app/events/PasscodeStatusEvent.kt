package app.events

/** Posted (sticky) when a passcode was set or the passcode screen was left without one. */
class PasscodeStatusEvent(val passcode: String, val enabled: Boolean, val requireFingerprint: Boolean)
