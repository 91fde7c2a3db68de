package di.gloss.partypes.parTypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Forall</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link di.gloss.partypes.parTypes.Forall#getName <em>Name</em>}</li>
 *   <li>{@link di.gloss.partypes.parTypes.Forall#getProp <em>Prop</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface Forall extends Expression {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link di.gloss.partypes.parTypes.Forall#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Prop</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Prop</em>' containment reference.
	 * @see #setProp(Expression)
	 * @generated
	 */
	Expression getProp();

	/**
	 * Sets the value of the '{@link di.gloss.partypes.parTypes.Forall#getProp <em>Prop</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Prop</em>' containment reference.
	 * @see #getProp()
	 * @generated
	 */
	void setProp(Expression value);

} // Forall
