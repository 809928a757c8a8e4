/*
 * Declares two read-only nullable properties: a receiver type and a type parameter list.
 */
package unnamed

interface CallableSignature {

    val receiverType: ReceiverType?

    val typeParameters: TypeParameterList?
}
