/*
 * Lists every CatModDist row through GenericDao, which the constructor binds to that entity's
 * class name.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.IModalidadCalculoDistribucionDAO;
import net.evdator.application.integration.entity.CatModDist;
import net.evdator.common.gdao.GenericDao;

public class ModalidadCalculoDistribucionDAO extends GenericDao implements IModalidadCalculoDistribucionDAO {
	
	public ModalidadCalculoDistribucionDAO(){
		super("net.evdator.application.integration.entity.CatModDist");
	}
	
	/**
	 * Runs an unfiltered query with no ordering, so row order is whatever the database returns.
	 */
	public List<CatModDist> findAllModalidadCalculoDistribucion() {
		
		List<CatModDist> entidades = super.executeFindQuery(
				"Select entidad from CatModDist entidad");
		return entidades;
	}

}
