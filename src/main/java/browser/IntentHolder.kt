package browser

class IntentHolder(val intent: Any?)
