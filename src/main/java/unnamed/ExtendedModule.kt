/*
 * Declares an interface that adds no members to BaseModule.
 */
package unnamed

interface ExtendedModule : BaseModule {

}
