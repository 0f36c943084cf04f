/*
 * Queries and updates refinancing records (CredRefinanciado), each linking a previous (Anterior)
 * and a new (Nuevo) granted loan with capital, interest, payment number and previous discount.
 * Every read fetch-joins both loans and keeps only the records that have both. findByExample turns
 * the set fields of a sample into AND conditions, and consultaPrestamosRefinanciados builds such a
 * sample to search by the new loan's number. Updates use a bulk UPDATE whose affected-row count
 * decides the result.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICreditoRefinanciadoDAO;
import net.evdator.application.integration.entity.CredRefinanciado;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.GenericDao;

public class CreditoRefinanciadoDAO extends GenericDao implements ICreditoRefinanciadoDAO 
{
    public CreditoRefinanciadoDAO()
    {
        super("net.evdator.application.integration.entity.CredRefinanciado");
    }
    
	/**
	 * A null sample gives an empty list. Capital and interest filter only when positive, so a zero
	 * in either is ignored. numeroPago and descuentoAnterior filter whenever they are set, zero
	 * included.
	 */
	public List<CredRefinanciado> findByExample(CredRefinanciado entity) 
	{
		String sql = "";
		if( entity == null )
			return new ArrayList();

		sql = "";
		
		 // idCredRefinanciado
    	if( entity.getIdCredRefinanciado() != null && entity.getIdCredRefinanciado().intValue() > 0 )
    		sql += " AND ent.idCredRefinanciado = " + entity.getIdCredRefinanciado(); 
    	
    	 // capital
    	if( entity.getCapital() != null && entity.getCapital() > 0 )
    		sql += " AND ent.capital = " + entity.getCapital();
    	
         // interes
    	if( entity.getInteres() != null && entity.getInteres() > 0 )
    		sql += " AND ent.interes = " + entity.getInteres();

       // creditoOtorgadoByIdCreditoOtorgadoNuevo
    	if( entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo()  != null ){
    		 // For each loan side, id and loan number are separate filters, so setting both
    		 // requires both to match.
    		 if( entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado() != null )
    			 sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = " + entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado();

    		 if( entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getNumeroPrestamo() != null )
    			 sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.numeroPrestamo = " + entity.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getNumeroPrestamo();
    	}
          
       // creditoOtorgadoByIdCreditoOtorgadoAnterior
    	if( entity.getCreditoOtorgadoByIdCreditoOtorgadoAnterior()  != null ){
    		 if( entity.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getIdCreditoOtorgado() != null )
    			 sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado = " + entity.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getIdCreditoOtorgado();

    		 if( entity.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getNumeroPrestamo() != null )
    			 sql += " AND ent.creditoOtorgadoByIdCreditoOtorgadoAnterior.numeroPrestamo = " + entity.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getNumeroPrestamo();
    	}

    		 // These two filters are checked even when both loan links are null, so they work
    		 // alone.
    		 if( entity.getNumeroPago() != null )
    			 sql += " AND ent.numeroPago = " + entity.getNumeroPago();

    		 if( entity.getDescuentoAnterior() != null )
    			 sql += " AND ent.descuentoAnterior = " + entity.getDescuentoAnterior();
    	
    	 // A record that lacks either loan fails these equalities and is never returned, not even
    	 // for an empty sample.
    	 String cond="left join fetch ent.creditoOtorgadoByIdCreditoOtorgadoAnterior entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior " +
    		  		 "left join fetch ent.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo " +
    		  		 "  WHERE entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado = ent.creditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado  " +
    		  		 " AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado ";
    	 
		// Filters follow cond, so each leading AND extends its WHERE. For example, id 12 yields
		// ... WHERE ... AND ent.idCredRefinanciado = 12.
		if( sql == "" )
			sql = "Select ent From CredRefinanciado ent "+cond;
		else
			sql = "Select ent From CredRefinanciado ent  "+cond+sql;
			
		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql);
    }	
	
	@Override
	public List<CredRefinanciado> findAllCredRefinanciado() 
	{
		List<CredRefinanciado> entidades = null;
		// Returns every refinancing with both loans fetched, leaving out any record that lacks one
		// of them.
		entidades = super.executeFindQuery("select entidad from  CredRefinanciado entidad " +
				"left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoAnterior entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior " +
				"left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo   " +
				"WHERE entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado  " + 
				" AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado ");
		
		return entidades;
	}
	
	@Override
	public CredRefinanciado findByIdCredRefinanciado(Integer id)
	{
		// Gives a new empty CredRefinanciado rather than null when no record has this id.
		CredRefinanciado entidad = new CredRefinanciado();
		List<CredRefinanciado> entidades = super.executeFindQuery("select entidad from CredRefinanciado entidad left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoAnterior entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior left join fetch entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo " +
				" WHERE entidad.idCredRefinanciado = "+id +
				" AND entidadcreditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoAnterior.idCreditoOtorgado " +
				" "+
				" AND entidadcreditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado = entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo.idCreditoOtorgado " +
				"");
		if( entidades.size() > 0 )
			entidad = entidades.get(0);
		return entidad;
	}
	
	@Override
	public boolean updateCredRefinanciado(CredRefinanciado entidad) {
		boolean result = false;
		// Rewrites every column of the record with this id, storing each loan as its id. The
		// result is true only when exactly one row was updated.
		int res = super.executeUpdateQuery("UPDATE CredRefinanciado entidad SET " +
				" entidad.idCredRefinanciado = "+entidad.getIdCredRefinanciado()+" , " +
				" entidad.creditoOtorgadoByIdCreditoOtorgadoAnterior = "+(entidad.getCreditoOtorgadoByIdCreditoOtorgadoAnterior() == null ? null : entidad.getCreditoOtorgadoByIdCreditoOtorgadoAnterior().getIdCreditoOtorgado())+" , " +
				" entidad.creditoOtorgadoByIdCreditoOtorgadoNuevo = "+(entidad.getCreditoOtorgadoByIdCreditoOtorgadoNuevo() == null ? null : entidad.getCreditoOtorgadoByIdCreditoOtorgadoNuevo().getIdCreditoOtorgado())+" , " +
				" entidad.capital = "+entidad.getCapital()+" , "+
				" entidad.interes = "+entidad.getInteres()+" , "+
				" entidad.descuentoAnterior = "+entidad.getDescuentoAnterior()+" , "+
				" entidad.numeroPago = "+entidad.getNumeroPago()+"  "+
				" WHERE entidad.idCredRefinanciado = "+entidad.getIdCredRefinanciado());
		if( res == 1 )
			result = true;
		else
			result = false;
		
		return result;
	}

	@Override
	public List<CredRefinanciado> consultaPrestamosRefinanciados(Double numeroPrestamo) 
	{
		// The sample's only set field is the new loan's number, so findByExample filters on it
		// alone. For example, 1234.0 adds AND
		// ent.creditoOtorgadoByIdCreditoOtorgadoNuevo.numeroPrestamo = 1234.0. A null number adds
		// no filter and returns all refinancings that have both loans.
		CreditoOtorgado nuevo = new CreditoOtorgado();
		nuevo.setNumeroPrestamo(numeroPrestamo);
		CredRefinanciado credito = new CredRefinanciado();
		credito.setCreditoOtorgadoByIdCreditoOtorgadoNuevo(nuevo);
		
		return this.findByExample(credito);
	}
}
