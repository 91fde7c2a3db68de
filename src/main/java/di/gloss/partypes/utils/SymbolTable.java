/*
 * Keeps nested scopes of name-to-type bindings as a stack of hash maps whose head is the innermost
 * scope. Bindings always go into the head, and lookups walk outward from it, so inner bindings
 * shadow outer ones. beginScope and endScope must be paired, and the scoped helpers wrap a
 * callback between them so any bindings made for it disappear afterward. The constructor opens one
 * outermost scope, so put and get work before any beginScope.
 */
package di.gloss.partypes.utils;

import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.makers.TypeMaker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;

@SuppressWarnings("all")
@PluginUtil
public class SymbolTable {
  @Extension
  public TypeMaker tm;
  
  @Extension
  public PrettyPrint pp;
  
  @Extension
  public FreshVariableGenerator fvg;
  
  @Extension
  public ErrorManager em;
  
  /**
   * The head is the innermost scope. The constructor adds one map, so the list stays non-empty
   * unless endScope is called more often than beginScope.
   */
  private LinkedList<Map<String, InternalType>> table;
  
  public SymbolTable() {
    this.table = new LinkedList<Map<String, InternalType>>();
    this.beginScope();
  }
  
  /**
   * Lists each name in the domain with the type get resolves for it, so a shadowed name shows only
   * its innermost type; HashSet iteration gives no fixed line order.
   */
  public void printTable() {
    Debugger.debug("----- Symbol table -----");
    for (final String v : this.getDomain()) {
      Debugger.debug(v + ": " + this.pp.print(this.get(v)));
    }
  }
  
  /**
   * Overwrites any binding of v in the innermost scope only, leaving outer bindings intact;
   * returns true in every case.
   */
  public boolean put(final String v, final InternalType t) {
    this.table.getFirst().put(v, t);
    return true;
  }
  
  /**
   * Returns null when no scope binds v. A key mapped to null counts as unbound here and the search
   * goes on outward; for example, inner {x: null} and outer {x: T} yields T.
   */
  public InternalType get(final String v) {
    Iterator<Map<String, InternalType>> iterator = this.table.iterator();
    InternalType r = null;
    // innermost scope first; stops at the first binding found
    do
    {
      if (!iterator.hasNext()) {
        break;
      }
      r = iterator.next().get(v);
    } while (r == null);
    return r;
  }
  
  /**
   * Takes the union of names across all scopes, so a name bound in several scopes appears once.
   */
  public HashSet<String> getDomain() {
    HashSet<String> result = new HashSet<String>();
    for (final Map<String, InternalType> map : this.table) {
      result.addAll(map.keySet());
    }
    return result;
  }
  
  public void beginScope() {
    this.table.addFirst(new HashMap<String, InternalType>());
  }
  
  /**
   * Drops the innermost scope and returns its bindings; LinkedList.removeFirst throws
   * NoSuchElementException if no scope is left.
   */
  public Map<String, InternalType> endScope() {
    return this.table.removeFirst();
  }
  
  /**
   * Runs func inside a fresh scope and returns its result; anything func puts is discarded once it
   * returns.
   */
  public Boolean scoped(final Functions.Function0<? extends Boolean> func) {
    this.beginScope();
    Boolean r = func.apply();
    this.endScope();
    return r;
  }
  
  /**
   * Before running func, binds one fresh name to a new InternalType built from a second fresh
   * name, tm.INT and e; that binding is visible only while func runs.
   */
  public Boolean scoped(final InternalExpression e, final Functions.Function0<? extends Boolean> func) {
    this.beginScope();
    String k = this.fvg.fresh();
    final InternalType d = new InternalType(null, this.fvg.fresh(), this.tm.INT, e);
    this.put(k, d);
    Boolean r = func.apply();
    this.endScope();
    return r;
  }
  
  /**
   * Binds k to d in a new scope for the duration of func, shadowing any outer binding of k.
   */
  public Boolean scoped(final String k, final InternalType d, final Functions.Function0<? extends Boolean> func) {
    this.beginScope();
    this.put(k, d);
    Boolean r = func.apply();
    this.endScope();
    return r;
  }
  
  /**
   * Counts the scopes that bind v, so 2 means one binding shadows another; keys mapped to null
   * still count here, unlike in get.
   */
  public int getCount(final String v) {
    int count = 0;
    for (final Map<String, InternalType> scope : this.table) {
      if (scope.containsKey(v)) {
        count++;
      }
    }
    return count;
  }
}
