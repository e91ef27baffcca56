package callback

/**
 * A list item that names its own view type. SweetSimpleAdapter returns [type] as the item's view
 * type and builds its row with the ViewHolderFactory registered under that type (-1 is the
 * "no more data" footer); items that are not a Factory use type 0.
 */
interface Factory {
    val type: Int
}
