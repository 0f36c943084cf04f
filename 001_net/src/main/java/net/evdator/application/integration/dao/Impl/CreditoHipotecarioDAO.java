/*
 * Queries and updates mortgage credit details (CredHipDet), each tied to a granted loan and a ramo
 * catalog entry. Reads build JPQL text that fetch-joins the loan and the ramo, and for searches by
 * example also the loan's delegation, so these come loaded with the results. findByExample turns
 * each filled field of a sample record into an AND condition, and consultaCreditoHipotecario uses
 * it to copy a stored match into the caller's object. Writes go through GenericDao's save, or
 * through a bulk UPDATE whose affected-row count decides success.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoHipotecarioDAO;
import net.evdator.application.integration.entity.CredHipDet;
import net.evdator.common.gdao.GenericDao;

public class CreditoHipotecarioDAO extends GenericDao implements ICreditoHipotecarioDAO 
{
    public CreditoHipotecarioDAO()
    {
        super("net.evdator.application.integration.entity.CredHipDet");
    }

	/**
	 * Returns the records matching whichever sample fields are set, and a null sample gives an
	 * empty list. An empty sample adds no filter, so it returns every record that has a loan, a
	 * ramo and a delegation.
	 */
	public List<CredHipDet> findByExample(CredHipDet entity) 
	{
		String sql = "";
		if( entity == null )
			return new ArrayList();

		// Each filter starts with AND so that it can follow the WHERE clause in cond. The
		// observation is matched as a substring with single quotes doubled, so it's becomes LIKE
		// '%it''s%'.
		sql = "";
		
		 // idCredHipDet
    	if( entity.getIdCredHipDet() != null && entity.getIdCredHipDet().intValue() > 0 )
    		sql += " AND ent.idCredHipDet = " + entity.getIdCredHipDet(); 
    	
        // observacion  
    	if( entity.getObservacion() != null && !entity.getObservacion().equals("") )
    		sql += " AND ent.observacion LIKE '%"+entity.getObservacion().replace("'", "''")+"%' ";
    	
       // creditoOtorgado
    	if( entity.getCreditoOtorgado()  != null ){
    		 if( entity.getCreditoOtorgado().getIdCreditoOtorgado() != null )
    			 sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado();

    		 if( entity.getCreditoOtorgado().getNumeroPrestamo() != null )
    			 sql += " AND ent.creditoOtorgado.numeroPrestamo = " + entity.getCreditoOtorgado().getNumeroPrestamo();

    		 // Filtering by delegation reads getId() of the catalog entry, so a delegation whose
    		 // id is null throws NullPointerException.
    		 if( entity.getCreditoOtorgado().getCatDelegacion() != null )
    			 sql += " AND ent.creditoOtorgado.catDelegacion.id.idCatDelegacion = " + entity.getCreditoOtorgado().getCatDelegacion().getId().getIdCatDelegacion();
    	}
          
        // catRamo
    	if( entity.getCatRamo()  != null ){
    		 if( entity.getCatRamo().getIdCatRamo() != null )
    			 sql += " AND ent.catRamo.idCatRamo = " + entity.getCatRamo().getIdCatRamo();
    	}
    	
    	 // These equalities tie each fetched alias to the record's own path. A record that lacks a
    	 // loan, a ramo or a delegation fails them and is left out, even though the joins are
    	 // outer joins.
    	 String cond="left join fetch ent.creditoOtorgado entidadcreditoOtorgado left join fetch ent.catRamo entidadcatRamo " +
    		  		 "left join fetch  entidadcreditoOtorgado.catDelegacion entidadDelegacion " +
    		  		 "   WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado " +
    		  		 " AND entidadcatRamo.idCatRamo = ent.catRamo.idCatRamo " +
    		  		 " AND entidadDelegacion.id.idCatDelegacion = ent.creditoOtorgado.catDelegacion.id.idCatDelegacion ";
		// Filters go after cond, so they land behind its WHERE. For example, an id of 7 alone
		// yields ... WHERE ... AND ent.idCredHipDet = 7.
		if( sql == "" )
			sql = "Select ent From CredHipDet ent "+cond;
		else
			sql = "Select ent From CredHipDet ent  "+cond+sql;
			
		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql);
    }	
	
    @Override
	public List<CredHipDet> findAllCredHipDet() 
	{
		List<CredHipDet> entidades = null;
		// Fetches the loan and the ramo with every record; the delegation is not joined here,
		// unlike findByExample.
		entidades = super.executeFindQuery("select entidad from  CredHipDet entidad " +
				"left join fetch entidad.creditoOtorgado entidadcreditoOtorgado " +
				"left join fetch entidad.catRamo entidadcatRamo   " +
				"WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " + 
				" AND entidadcatRamo.idCatRamo = entidad.catRamo.idCatRamo ");
		
		return entidades;
	}
	
    /**
     * Gives a new empty CredHipDet, never null, when no record has this id. A null id becomes "=
     * null" and takes that path.
     */
    @Override
	public CredHipDet findByIdCredHipDet(Integer id)
	{
		CredHipDet entidad = new CredHipDet();
		List<CredHipDet> entidades = super.executeFindQuery("select entidad from CredHipDet entidad left join fetch entidad.creditoOtorgado entidadcreditoOtorgado left join fetch entidad.catRamo entidadcatRamo " +
				" WHERE entidad.idCredHipDet = "+id +
				" AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado " +
				" AND entidadcatRamo.idCatRamo = entidad.catRamo.idCatRamo " +
				"");
		if( entidades.size() > 0 )
			entidad = entidades.get(0);
		return entidad;
	}
	
    /**
     * Overwrites every column of the record with this id in one bulk UPDATE, writing the loan and
     * the ramo as their ids. The result is true only when exactly one row changed, so an unknown
     * id (0 rows) gives false.
     */
    @Override
	public boolean updateCredHipDet(CredHipDet entidad) {
		boolean result = false;
		int res = super.executeUpdateQuery("UPDATE CredHipDet entidad SET " +
				" entidad.idCredHipDet = "+entidad.getIdCredHipDet()+" , " +
				" entidad.creditoOtorgado = "+(entidad.getCreditoOtorgado() == null ? null : entidad.getCreditoOtorgado().getIdCreditoOtorgado())+" , " +
				" entidad.catRamo = "+(entidad.getCatRamo() == null ? null : entidad.getCatRamo().getIdCatRamo())+" , " +
				" entidad.observacion = '"+String.valueOf(entidad.getObservacion()).replace("'", "''")+"'  "+
				" WHERE entidad.idCredHipDet = "+entidad.getIdCredHipDet());
		
		if( res == 1 )
			result = true;
		else
			result = false;
		
		return result;
	}
	
    /** Fills the given record with the stored one that matches it (findByExample), if any. */
    @Override
	public void consultaCreditoHipotecario(CredHipDet entidad) {
		List<CredHipDet> entidades = findByExample(entidad);
		// Only the first match is copied into the caller's object; with no match, the object is
		// left as it was.
		if( entidades.size() > 0 ) {
			entidad.setIdCredHipDet(entidades.get(0).getIdCredHipDet());
			entidad.setCreditoOtorgado(entidades.get(0).getCreditoOtorgado());
			entidad.setCatRamo(entidades.get(0).getCatRamo());
			entidad.setObservacion(entidades.get(0).getObservacion());
		}
	}

    /**
     * Sets on the record's loan the number of the loan granted on the request of its folio
     * (creditoOtorgado.creditoSol.numeroFolio), when there is one. No table is changed.
     */
    @Override
	public void generarNumeroPrestamo(CredHipDet entidad) {
		// The loan and its creditoSol must be set, or NullPointerException is thrown. If several
		// loans share the folio, the first row is used; if none does, the loan number stays as it
		// was.
		List<Double> numeros = getEntityManager().createQuery("SELECT co.numeroPrestamo FROM CreditoOtorgado co" +
				" WHERE co.creditoSol.numeroFolio = :folio", Double.class)
				.setParameter("folio", entidad.getCreditoOtorgado().getCreditoSol().getNumeroFolio()).getResultList();
		if( numeros.size() > 0 )
			entidad.getCreditoOtorgado().setNumeroPrestamo(numeros.get(0));
	}

    @Override
	public void guardarCreditoHipotecario(CredHipDet entidad) {
		super.save(entidad);
	}
}
