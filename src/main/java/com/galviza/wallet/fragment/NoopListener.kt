/*
 * Declares an empty class with no members, state or behavior.
 */
package com.galviza.wallet.fragment

class NoopListener {

}
