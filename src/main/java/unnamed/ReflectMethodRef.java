package unnamed;

public class ReflectMethodRef extends MemberReferenceBase {
    public ReflectMethodRef(Object name, Class owner, String qualifier,String desc, int i) {
        super(name, owner, qualifier, desc, i);
    }
}
