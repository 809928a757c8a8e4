/*
 * Type token for Any, used by reportEventToCloud to obtain its Moshi adapter.
 */
package unnamed

import com.hihonor.servicecore.utils.TypeToken

class ObjectTypeToken : TypeToken<Any>()
