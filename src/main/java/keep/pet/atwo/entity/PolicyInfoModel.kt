/*
 * Response wrapper: code and message plus a non-null nested PolicyInfoObjModel.
 */
package keep.pet.atwo.entity

class PolicyInfoModel {
    var code = 0
    var msg = ""
    var obj = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}
