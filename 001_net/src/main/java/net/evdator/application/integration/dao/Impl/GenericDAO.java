/*
 * Binds the inherited GenericDao operations to the ConceptoOd entity, named by its class name, as
 * the IConceptoOD implementation.
 */
package net.evdator.application.integration.dao.Impl;

import net.evdator.application.integration.dao.IConceptoOD;
import net.evdator.common.gdao.GenericDao;

/**
 * Class for ConceptoOd mapping entity.
 */
public class GenericDAO extends GenericDao implements IConceptoOD {

	/**
	 * Default Constructor.
	 */
	public GenericDAO() {
		super("net.evdator.application.integration.entity.ConceptoOd");
	}

}
