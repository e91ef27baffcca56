/*
 * Open base class whose Int constructor ignores its value.
 */
package chars

open class Placeholder {
    constructor()

    constructor(value: Int)
}
