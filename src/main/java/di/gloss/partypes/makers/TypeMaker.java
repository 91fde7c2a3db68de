/*
 * The base types and the translation of a parsed datatype into an InternalType: natural and
 * positive are integers refined by v >= 0 and v >= 1, and a refinement type keeps its variable
 * and its converted condition.
 */
package di.gloss.partypes.makers;

import di.gloss.partypes.converters.ExpressionConverter;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.parTypes.ArrayType;
import di.gloss.partypes.parTypes.Datatype;
import di.gloss.partypes.parTypes.DerivedType;
import di.gloss.partypes.parTypes.PrimitiveType;
import di.gloss.partypes.parTypes.RefinementType;
import di.gloss.partypes.utils.PluginUtil;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class TypeMaker {

	@Extension
	public ExpressionConverter ec;

	@Extension
	public ExpressionMaker em;

	public final InternalType INT = new InternalType(null, "integer", null, null);

	public final InternalType FLOAT = new InternalType(null, "float", null, null);

	public final InternalType BOOL = new InternalType(null, "boolean", null, null);

	public InternalType array(InternalType base) {
		return new InternalType(null, null, base, null);
	}

	public InternalType type(Datatype d) {
		if (d instanceof PrimitiveType) {
			return "float".equals(((PrimitiveType) d).getName()) ? FLOAT : INT;
		}
		if (d instanceof DerivedType) {
			int least = "natural".equals(((DerivedType) d).getName()) ? 0 : 1;
			return new InternalType(d, "v", INT, em.operator_greaterEqualsThan(em.ref("v"), em.exp(least)));
		}
		if (d instanceof ArrayType) {
			return array(type(((ArrayType) d).getBase()));
		}
		RefinementType r = (RefinementType) d;
		return new InternalType(d, r.getName(), type(r.getBase()), ec.convert(r.getCondition()));
	}
}
