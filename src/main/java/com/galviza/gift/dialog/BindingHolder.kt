/*
 * Holds one DialogGiftBinding in a read-only property and adds no behaviour.
 */
package com.galviza.gift.dialog

import com.galviza.gift.databinding.DialogGiftBinding

class BindingHolder(val binding: DialogGiftBinding) {

}
