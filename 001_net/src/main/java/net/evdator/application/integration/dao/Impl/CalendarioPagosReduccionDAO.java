/*
 * Reads and updates CalPagRedMor rows, each fetched together with its convRedIntMor and that
 * record's creditoOtorgado through left join fetches. findByExample appends AND filters for the
 * sample's set fields after a fixed WHERE of join conditions. findByIdCalPagRedMor returns a
 * single row or a fresh empty entity. updateCalPagRedMor rewrites one row's fields with a bulk
 * JPQL update through the inherited executeUpdateQuery.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.ICalendarioPagosReduccionDAO;
import net.evdator.application.integration.entity.CalPagRedMor;
import net.evdator.common.gdao.GenericDao;

public class CalendarioPagosReduccionDAO extends GenericDao  
implements ICalendarioPagosReduccionDAO {

	
	public CalendarioPagosReduccionDAO() {
		super(CalPagRedMor.class.getName());
	}

	 
	@Override
	public List<CalPagRedMor> findByExample(CalPagRedMor entity)
	{
		String sql="";
		if(entity == null)
    		return new ArrayList<CalPagRedMor>();

		sql="";
    	
		if(entity.getIdCatPagRedMor()!=null&&entity.getIdCatPagRedMor()>0)
    		sql +=" AND ent.idCatPagRedMor = " + entity.getIdCatPagRedMor();
    	
		// The date is formatted as yyyy-MM-dd and compared as a quoted literal, so it matches one
		// exact day.
		if(entity.getFechaPagoProg() != null){
			String fechaPagoProgStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFechaPagoProg()).toString();
			sql +=" AND ent.fechaPagoProg = '" +fechaPagoProgStr + "'";
		}
		
		if(entity.getConvRedIntMor() != null ){
			
			if(entity.getConvRedIntMor().getIdConvRedIntMor() != null)
				sql +=" AND ent.convRedIntMor.idConvRedIntMor = " + entity.getConvRedIntMor().getIdConvRedIntMor();
			
			if(entity.getConvRedIntMor().getEstatus()!=null)
				sql +=" AND ent.convRedIntMor.estatus = '" + String.valueOf(entity.getConvRedIntMor().getEstatus()).replace("'", "''")+ "'" ;
		}
		
		// The join conditions give the query a WHERE of its own, so each filter fragment, which
		// starts with AND, can be appended after it unchanged. For example, id 3 adds "... AND
		// ent.idCatPagRedMor = 3".
		String condiciones="left join fetch ent.convRedIntMor entidadconvRedIntMor "+
        		" left join fetch entidadconvRedIntMor.creditoOtorgado credito "+
        		" WHERE entidadconvRedIntMor.idConvRedIntMor = ent.convRedIntMor.idConvRedIntMor "+
        		" AND  entidadconvRedIntMor.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado ";
		
		if (sql == "")
			sql = 	"Select ent "+
					"From CalPagRedMor ent " + condiciones;
		else
			sql = 	"Select ent "+
					"From CalPagRedMor ent  " + condiciones + 
					sql ; 

		System.out.println("Ejecutando query : "+sql);
		return super.executeFindQuery(sql);
	}

	@Override
	public List<CalPagRedMor> findAllCalPagRedMor() 
	{ 
		List<CalPagRedMor> entidades= super.executeFindQuery("select entidad from " +
				"" + " CalPagRedMor entidad " +
				" left join fetch entidad.convRedIntMor entidadconvRedIntMor "+
        		" left join fetch entidadconvRedIntMor.creditoOtorgado credito "+
        		" WHERE entidadconvRedIntMor.idConvRedIntMor = entidad.convRedIntMor.idConvRedIntMor "+
        		" AND  entidadconvRedIntMor.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado ");		
		return entidades;			
	}

	@Override
	public CalPagRedMor findByIdCalPagRedMor(Integer id) {
		CalPagRedMor entidad= new CalPagRedMor();
		List<CalPagRedMor> entidades= super.executeFindQuery("select entidad from"
				+ " CalPagRedMor entidad" 
				+ " left join fetch entidad.convRedIntMor entidadconvRedIntMor "
				+ " left join fetch entidadconvRedIntMor.creditoOtorgado credito "
        		+ " WHERE entidad.idCatPagRedMor = "+id
        		+ " AND entidadconvRedIntMor.idConvRedIntMor = entidad.convRedIntMor.idConvRedIntMor "
        		+ " AND  entidadconvRedIntMor.creditoOtorgado.idCreditoOtorgado = credito.idCreditoOtorgado ");
        		
		if(entidades.size()>0)
		{
			entidad =  entidades.get(0);
		}
		return entidad;
	}

	@Override
	public boolean updateCalPagRedMor(CalPagRedMor entidad) {
		boolean result=false;
		Date fechaPagoProg=entidad.getFechaPagoProg();
		
		String fechaPagoProgStr = new SimpleDateFormat("yyyy-MM-dd").format(fechaPagoProg).toString();
		
		int res=super.executeUpdateQuery("UPDATE CalPagRedMor entidad SET  "
				+ "entidad.idCatPagRedMor = "+entidad.getIdCatPagRedMor()+" , "
				+" entidad.convRedIntMor = "+(entidad.getConvRedIntMor() == null ? null : entidad.getConvRedIntMor().getIdConvRedIntMor()) +" , "
				+" entidad.fechaPagoProg='"+ fechaPagoProgStr +"'   "
				+ " WHERE entidad.idCatPagRedMor = "+entidad.getIdCatPagRedMor());
		
		// Only an update count of exactly one counts as success. Zero rows or several rows return
		// false.
		if(res==1){
			result=true;
		}else{
			result=false;
		}
		return result;
	}

	public void ConsultaConvenio(CalPagRedMor entidad) {
	}

	
}
