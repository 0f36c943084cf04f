/*
 * Adds no members of its own and only names a type for the inherited IGenericDao contract.
 */
package net.evdator.application.integration.dao;

import net.evdator.common.gdao.IGenericDao;

public interface IConceptoOD extends IGenericDao {

}
