/*
 * Reads and soft-deletes CatCalPago payment-calendar rows through the inherited GenericDao query
 * helpers. findByExample starts from eliminado = '0' and adds an equality condition for each set
 * date and for a positive quincenaDiferimiento. Dates are formatted by DateToString.ChangeToDate
 * and written into the query text as quoted literals. Because the query needs no bound parameters,
 * it runs through executeFindQuery rather than a Query object. Deletion sets eliminado to '1', and
 * every finder keeps to rows still marked '0'.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoCalendarioPagoDAO;
import net.evdator.application.integration.entity.CatCalPago;
import net.evdator.common.gdao.GenericDao;

public class CatalogoCalendarioPagoDAO extends GenericDao implements ICatalogoCalendarioPagoDAO{
	
	public CatalogoCalendarioPagoDAO()
	{
		super("net.evdator.application.integration.entity.CatCalPago");
	}
	
	@Override
	public List<Object> findByExample(Object object) 
	{
		CatCalPago entity = (CatCalPago)object;
       
		String sql = "";
		
		if (entity == null) {
           // A null sample gives an empty list, not every calendar.
           return new ArrayList();
       	}
		
		/*AQUÍ SE INICIALIZAN LOS ATRIBUTOS PARA EL BORRADO LÓGICO, DEVUELVE ÚNICAMENTE LOS REGISTROS ACTIVOS*/
		sql = " ent.eliminado = '0' ";
      	
      	// Each date check reuses fchs to hold the formatted text, which is overwritten just before
      	// it is appended.
      	String fchs = "";
      
      	// Every field follows one pattern. When sql already holds a condition, the new one is
      	// joined with AND. The inner else branch writes it without AND for an empty sql. With the
      	// eliminado filter set above, the AND form is the one taken.
      	if(entity.getFechaIniOt()!= null && !sql.equalsIgnoreCase(""))
      	{
      		// Example: a set fechaIniOt appends AND ent.fechaIniOt = '<text from ChangeToDate>',
      		// so the database must accept that text as a date literal.
      		fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaIniOt());
      		sql+=" AND ent.fechaIniOt = '" + fchs +"'";
      	}
      	else
      	{
      		if(entity.getFechaIniOt() != null && sql.equalsIgnoreCase(""))
      		{
      			fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaIniOt());
      			sql+=" ent.fechaIniOt = '" + fchs +"'";
	      	}
      	}
      	
      	if(entity.getFechaFinOt()!= null && !sql.equalsIgnoreCase(""))
      	{
      		fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaFinOt());
      		sql+=" AND ent.fechaFinOt = '" + fchs +"'";
      	}
      	else
      	{
      		if(entity.getFechaFinOt() != null && sql.equalsIgnoreCase(""))
      		{
      			fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaFinOt());
      			sql+=" ent.fechaFinOt = '" + fchs +"'";
	      	}
      	}
      	
      	if(entity.getFechaIniPension()!= null && !sql.equalsIgnoreCase(""))
      	{
      		fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaIniPension());
      		sql+=" AND ent.fechaIniPension = '" + fchs +"'";
      	}
      	else
      	{
      		if(entity.getFechaIniPension() != null && sql.equalsIgnoreCase(""))
      		{
      			fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaIniPension());
      			sql+=" ent.fechaIniPension = '" + fchs +"'";
	      	}
      	}
      	
      	if(entity.getFechaFinPension()!= null && !sql.equalsIgnoreCase(""))
      	{
      		fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaFinPension());
      		sql+=" AND ent.fechaFinPension = '" + fchs +"'";
      	}
      	else
      	{
      		if(entity.getFechaFinPension() != null && sql.equalsIgnoreCase(""))
      		{
      			fchs = net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaFinPension());
      			sql+=" ent.fechaFinPension = '" + fchs +"'";
	      	}
      	}
      	
      	// A diferimiento of zero or below counts as unset and adds no condition.
      	if(entity.getQuincenaDiferimiento()!= null && entity.getQuincenaDiferimiento().intValue()>0 && !sql.equalsIgnoreCase(""))
      	{
      		sql+=" AND ent.quincenaDiferimiento = " + entity.getQuincenaDiferimiento();
      	}
      	else
      	{
      		if(entity.getQuincenaDiferimiento() != null && entity.getQuincenaDiferimiento().intValue()>0 && sql.equalsIgnoreCase(""))
      		{
      			sql+=" ent.quincenaDiferimiento = " + entity.getQuincenaDiferimiento();
	      	}
      	}
  
	    // Example: only fechaFinPension set gives Select ent From CatCalPago ent Where
	    // ent.eliminado = '0' AND ent.fechaFinPension = '...'.
	    if(sql == "") 
	    {
	    	sql = "Select ent From CatCalPago ent";
	    }
	    else
	    {
	    	sql = "Select ent From CatCalPago ent Where " + sql;
	    }
	    	
	    System.out.println("Ejecutando query : " + sql);
	    		
		// All values are already inline, so the string is run as-is with no parameter binding.
		return super.executeFindQuery(sql);
	}

	@Override
    public List<CatCalPago> findAllCatCalPago()
    {
		List<CatCalPago> entidades = (List<CatCalPago>) super.executeFindQuery("select entidad from CatCalPago entidad WHERE entidad.eliminado='0'");
		
		return entidades;
	}

	@Override
    public CatCalPago findByIdCatCalPago(Integer id)
    {
		List<CatCalPago> entidades = (List<CatCalPago>) super.executeFindQuery("select entidad from CatCalPago entidad WHERE entidad.eliminado='0' AND entidad.idCatCalPago = " + id);
	
		// An id with no active row leaves the list empty, and get(0) then throws
		// IndexOutOfBoundsException.
		CatCalPago entidad = entidades.get(0);
	
		return entidad;
	}

	@Override
    public boolean  deleteCatCalPago(CatCalPago entidad)
    {
		 boolean result = false; 
		 // Returns true only when exactly one active row was switched to eliminado = '1'. An
		 // already-deleted or unknown id returns false.
		 int res = super.executeUpdateQuery("UPDATE CatCalPago entidad SET entidad.eliminado = '1' WHERE entidad.idCatCalPago = " + entidad.getIdCatCalPago() + " AND entidad.eliminado = '0'");
		 
		 if(res == 1)
		 {
			 result = true;
		 }
		 else
		 {
			 result = false;
		 }
		 
		 return result;
	}

}
