/*
 * A subclass that pins TypeToken's type argument to ResourceModel.
 */
package unnamed

import com.hihonor.hos.api.operation.model.ResourceModel
import com.hihonor.servicecore.utils.TypeToken

class ResourceModelTypeToken : TypeToken<ResourceModel>()
