package atmention

/**
 * Something that can be @-mentioned in a text, such as chat.mention.AtUser; it is told apart by
 * equals and hashCode.
 */
interface Mentionable
