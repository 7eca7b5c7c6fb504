package transition

/**
 * Both values start null, and the constructor is protected, so only subclasses create instances.
 */
class FloatIntHolder protected constructor() : TransitionBase() {

    //Holds a float value
    internal var floatValue: Float? = null

    //Holds an int value
    internal var intValue: Int? = null
}
