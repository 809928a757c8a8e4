/*
 * Names a kind of link that adds no members to BaseLink.
 */
package unnamed

interface ServiceLink : BaseLink
