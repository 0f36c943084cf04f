/*
 * Builds HQL strings for ConvRedIntMor agreements and runs them through the inherited GenericDao
 * find and update helpers. The finders append an AND clause for each field set on the example.
 * They then put in front the select and a WHERE that fetch-joins both creditoOtorgado and
 * catReduccionInt. buscaCreditosConvenio adds a fixed blocked-credit filter and an ordering on top
 * of the same filters. updateConvRedIntMor rewrites every column of one row in a single bulk
 * UPDATE and reports whether exactly one row changed.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.dao.IConvenioReduccionInteresMoratorioDAO;
import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.common.gdao.GenericDao;

public class ConvenioReduccionInteresMoratorioDAO extends GenericDao implements IConvenioReduccionInteresMoratorioDAO {
	
	public ConvenioReduccionInteresMoratorioDAO(){
		super(ConvRedIntMor.class.getName());
	}
	
	
	
	public List<ConvRedIntMor> findByExample(ConvRedIntMor entity) {
		String sql = "";
		if(entity == null){
			// A null example returns an empty list without running a query.
			return new ArrayList<ConvRedIntMor>();
		}
		
		sql = "";
		
		// Numeric filters count only when greater than zero, so a folio, quincena20, plazo or
		// monto of 0 or less is ignored. The two associations are matched on their id whenever it
		// is non-null.
		if( entity.getIdConvRedIntMor() != null && entity.getIdConvRedIntMor() > 0 )
		sql += " AND ent.idConvRedIntMor = " + entity.getIdConvRedIntMor();
		if( entity.getFolioConvenio() != null && entity.getFolioConvenio() > 0 )
		sql += " AND ent.folioConvenio = " + entity.getFolioConvenio();
		if( entity.getFecha() != null )
		{
		// The yyyy-MM-dd pattern drops the time of day from the example's fecha before it is
		// quoted into the query.
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
		sql += " AND ent.fecha = '" + fechaStr + "'";
		}
		if( entity.getQuincena20() != null && entity.getQuincena20() > 0 )
		sql += " AND ent.quincena20 = " + entity.getQuincena20();
		// las comillas simples se duplican para no romper el literal de la consulta
		if( entity.getEstatus() != null && !entity.getEstatus().equals("") )
		sql += " AND ent.estatus LIKE '%" + entity.getEstatus().replace("'", "''") + "%' " ;
		if( entity.getPlazo() != null && entity.getPlazo() > 0 )
		sql += " AND ent.plazo = " + entity.getPlazo();
		if( entity.getMonto() != null && entity.getMonto() > 0 )
		sql += " AND ent.monto = " + entity.getMonto();
		if( entity.getCreditoOtorgado() != null && entity.getCreditoOtorgado().getIdCreditoOtorgado() != null )
			sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado() ;
		if( entity.getCatReduccionInt() != null && entity.getCatReduccionInt().getIdCatReduccionInt() != null )
			sql += " AND ent.catReduccionInt.idCatReduccionInt = " + entity.getCatReduccionInt().getIdCatReduccionInt() ;

		// Both fetch joins load the credit and the catReduccionInt entry with each agreement.
		// Because this condition already starts the WHERE clause, every filter is appended with a
		// leading AND.
		String condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado "
				+ "left join fetch ent.catReduccionInt entidadcatReduccionInt  "
				+ " WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  "
				+ "AND entidadcatReduccionInt.idCatReduccionInt = ent.catReduccionInt.idCatReduccionInt ";
		
		// sql keeps the identity of the empty literal only when no filter was appended, and that
		// is what this reference comparison tests.
		if(sql==""){
			sql = "Select ent From ConvRedIntMor ent " + condiciones;
		}else{
			sql = "Select ent From ConvRedIntMor ent  " + condiciones + sql;
		}	
		
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
		
	}
	
	
	/**
	 * Returns every agreement with both associations fetched, under the same join conditions the
	 * finders use.
	 */
	public List<ConvRedIntMor> findAllConvRedIntMor(){
		List<ConvRedIntMor> entidades =  super.executeFindQuery("select entidad from  ConvRedIntMor entidad " 
+ " left join fetch entidad.creditoOtorgado entidadcreditoOtorgado left join fetch entidad.catReduccionInt entidadcatReduccionInt  "
+ "  WHERE entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado  "
+ "AND entidadcatReduccionInt.idCatReduccionInt = entidad.catReduccionInt.idCatReduccionInt ");
		return entidades;
	}
	
	public ConvRedIntMor findByIdConvRedIntMor(Integer id){
		
		// Starts from an empty ConvRedIntMor, so an id that matches no row gives an empty object
		// rather than null.
		ConvRedIntMor entidad = new ConvRedIntMor();
		// The id sits between the WHERE and the two join conditions. For example, id 12 gives "...
		// WHERE entidad.idConvRedIntMor = 12 AND entidadcreditoOtorgado.idCreditoOtorgado = ...".
		List<ConvRedIntMor> entidades = this.executeFindQuery(new StringBuilder().append("select entidad from ConvRedIntMor entidad " +
		 "  left join fetch entidad.creditoOtorgado entidadcreditoOtorgado left join fetch entidad.catReduccionInt entidadcatReduccionInt " + 
				"  WHERE entidad.idConvRedIntMor = ").append(id).append(" ")
		    .append("AND entidadcreditoOtorgado.idCreditoOtorgado = entidad.creditoOtorgado.idCreditoOtorgado ")
				.append("AND entidadcatReduccionInt.idCatReduccionInt = entidad.catReduccionInt.idCatReduccionInt ").toString());
		
		
		if(entidades.size() > 0 ){
			entidad = entidades.get(0);
		}
		
		return entidad;
	}
	 
	/**
	 * entidad and its fecha are dereferenced without checks, so both must be present. Null
	 * associations and null numeric fields are written as the bare token null, while
	 * String.valueOf turns a null estatus into the quoted text 'null'. The result is true only
	 * when exactly one row changes; an id that matches nothing gives 0 and false.
	 */
	public boolean updateConvRedIntMor(ConvRedIntMor entidad){
		
		boolean result = false;
		
		Date fecha = entidad.getFecha();
		
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(fecha).toString();
		
		
		String sql = new StringBuilder().append("UPDATE ConvRedIntMor entidad SET ")
							.append(" entidad.idConvRedIntMor = ").append(entidad.getIdConvRedIntMor())
							.append(" , ")
							.append(" entidad.creditoOtorgado = ").append(entidad.getCreditoOtorgado() == null ? null : entidad.getCreditoOtorgado().getIdCreditoOtorgado()).append(" , ")
							.append(" entidad.catReduccionInt = ").append(entidad.getCatReduccionInt() == null ? null : entidad.getCatReduccionInt().getIdCatReduccionInt()).append(" , ")
							.append(" entidad.folioConvenio = ").append(entidad.getFolioConvenio()).append(" , ")
							.append(" entidad.fecha='").append(fechaStr).append("' ")
							.append(" ,  ")
							.append(" entidad.quincena20 = ").append(entidad.getQuincena20()).append(" , ")
							.append(" entidad.estatus = '").append(String.valueOf(entidad.getEstatus()).replace("'", "''")).append("' , ")
							.append(" entidad.plazo = ").append(entidad.getPlazo()).append(" , ")
							.append(" entidad.monto = ").append(entidad.getMonto())
							.append("  ")
					.append(" WHERE entidad.idConvRedIntMor = ").append(entidad.getIdConvRedIntMor()).toString();
					 
			
			int res = super.executeUpdateQuery(sql);
			
			if(res == 1){
				result = true;
			}else{
				result = false;
			}
		
		return result;
	}
	
	/**
	 * Busca los convenios que coinciden con el ejemplo y cuyo credito esta bloqueado,
	 * ordenados por credito otorgado y fecha.
	 */
	public List<ConvRedIntMor> buscaCreditosConvenio(ConvRedIntMor entity){
		String sql = "";
		if(entity == null){
			return new ArrayList<ConvRedIntMor>();
		}
		
		sql = "";
		
		// Uses the same filters as findByExample: ids and numbers count only when greater than
		// zero, and estatus only when non-empty.
		if( entity.getIdConvRedIntMor() != null && entity.getIdConvRedIntMor() > 0 )
		sql += " AND ent.idConvRedIntMor = " + entity.getIdConvRedIntMor();
		if( entity.getFolioConvenio() != null && entity.getFolioConvenio() > 0 )
		sql += " AND ent.folioConvenio = " + entity.getFolioConvenio();
		if( entity.getFecha() != null )
		{
		String fechaStr = new SimpleDateFormat("yyyy-MM-dd").format(entity.getFecha()).toString();
		sql += " AND ent.fecha = '" + fechaStr + "'";
		}
		if( entity.getQuincena20() != null && entity.getQuincena20() > 0 )
		sql += " AND ent.quincena20 = " + entity.getQuincena20();
		if( entity.getEstatus() != null && !entity.getEstatus().equals("") )
		sql += " AND ent.estatus LIKE '%" + entity.getEstatus().replace("'", "''") + "%' " ;
		if( entity.getPlazo() != null && entity.getPlazo() > 0 )
		sql += " AND ent.plazo = " + entity.getPlazo();
		if( entity.getMonto() != null && entity.getMonto() > 0 )
		sql += " AND ent.monto = " + entity.getMonto();
		if( entity.getCreditoOtorgado() != null && entity.getCreditoOtorgado().getIdCreditoOtorgado() != null )
			sql += " AND ent.creditoOtorgado.idCreditoOtorgado = " + entity.getCreditoOtorgado().getIdCreditoOtorgado() ;
		if( entity.getCatReduccionInt() != null && entity.getCatReduccionInt().getIdCatReduccionInt() != null )
			sql += " AND ent.catReduccionInt.idCatReduccionInt = " + entity.getCatReduccionInt().getIdCatReduccionInt() ;

		// The blocked flag is reached through creditoOtorgado and then creditoSol and compared
		// with the number 1. It is appended on every call, so even an example with no fields set
		// gets this filter.
		sql += " AND ent.creditoOtorgado.creditoSol.bloqueado=1";
		
		String condiciones = "left join fetch ent.creditoOtorgado entidadcreditoOtorgado "
				+ "left join fetch ent.catReduccionInt entidadcatReduccionInt  "
				+ " WHERE entidadcreditoOtorgado.idCreditoOtorgado = ent.creditoOtorgado.idCreditoOtorgado  "
				+ "AND entidadcatReduccionInt.idCatReduccionInt = ent.catReduccionInt.idCatReduccionInt ";
		
		if(sql==""){
			sql = "Select ent From ConvRedIntMor ent " + condiciones;
		}else{
			sql = "Select ent From ConvRedIntMor ent  " + condiciones + sql;
		}	
		// The ORDER BY goes after the whole WHERE clause. Sorting by credit id first keeps each
		// credit's agreements together, with fecha ordering them within the credit. For example,
		// rows for credits 5 and 2 come back as all of credit 2, then all of credit 5.
		sql += " ORDER BY ent.creditoOtorgado.idCreditoOtorgado, ent.fecha";	
		System.out.println("Ejecutando query : " + sql);
		
		return super.executeFindQuery(sql);
	}
	
	
	public void ConsultaConvenio(ConvRedIntMor entidad){
		
	}
	

}
