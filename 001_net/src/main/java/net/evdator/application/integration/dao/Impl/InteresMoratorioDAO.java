/*
 * Queries and deletes InteresMoratorio rows through GenericDao, building the JPQL as text.
 * findByExample turns every set field of a sample entity into an equality filter. delete removes
 * the rows whose credit carries one of the given loan numbers.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IInteresMoratorioDAO;
import net.evdator.application.integration.entity.InteresMoratorio;
import net.evdator.common.gdao.GenericDao;

public class InteresMoratorioDAO extends GenericDao<InteresMoratorio,Integer> implements IInteresMoratorioDAO  {

	public InteresMoratorioDAO(){
		super("net.evdator.application.integration.entity.InteresMoratorio");
	}
	
	public List<InteresMoratorio> findAll(){
		return super.executeFindQuery("SELECT ent FROM InteresMoratorio ent");
	}
	
	/**
	 * Numeric fields filter only when above zero, so zero or negative values can't be searched.
	 * Every clause starts with " AND " so the prefix can be corrected afterwards. A null sample
	 * returns an empty list without querying.
	 */
	@Override
	public List<InteresMoratorio> findByExample(InteresMoratorio entity) {
		StringBuilder sql= new StringBuilder();
		
		if(entity==null){
			return new ArrayList<InteresMoratorio>();
		}
		
		if(entity.getIdInteresMoratorio()!=null && entity.getIdInteresMoratorio()>0){
			sql.append(" AND ent.idInteresMoratorio = ");
			sql.append(entity.getIdInteresMoratorio());
		}
		
		// Compares the association directly with the credit id number.
		if(entity.getCreditoOtorgado()!=null && entity.getCreditoOtorgado().getIdCreditoOtorgado()>0){
			sql.append(" AND ent.creditoOtorgado = ");
			sql.append(entity.getCreditoOtorgado().getIdCreditoOtorgado());
		}
		
		if(entity.getPorcentaje()!=null && entity.getPorcentaje()>0){
			sql.append(" AND ent.porcentaje = ");
			sql.append(entity.getPorcentaje());
		}
		
		if(entity.getMonto()!=null && entity.getMonto()>0){
			sql.append(" AND ent.monto = ");
			sql.append(entity.getMonto());
		}
		
		if(entity.getAnio()!=null && entity.getAnio()>0){
			sql.append(" AND ent.anio = ");
			sql.append(entity.getAnio());
		}
		
		if(entity.getQuincena()!=null && entity.getQuincena()>0){
			sql.append(" AND ent.quincena = ");
			sql.append(entity.getQuincena());
		}
		
		if(entity.getInteresMoratorio()!=null && !entity.getInteresMoratorio().equals("")){
			sql.append(" AND ent.interesMoratorio = '");
			sql.append(escapeLiteral(entity.getInteresMoratorio()));
			sql.append("'");
		}
		// With filters, "WHERE" is attached and the replace below drops the first AND. For
		// example, anio 5 and quincena 3 give "... ent WHERE AND ent.anio = 5 AND ent.quincena =
		// 3", which becomes "... ent WHERE ent.anio = 5 AND ent.quincena = 3". This works only
		// because each clause begins with a space.
		sql.insert(0, sql.length()>0 ? "SELECT ent FROM InteresMoratorio ent WHERE" : "SELECT ent FROM InteresMoratorio ent");
		String query = sql.toString().replace("WHERE AND","WHERE");
		return super.executeFindQuery(query);
	}

	/**
	 * Deletes through a subquery that maps loan numbers to credit ids. A null list throws at
	 * size(), and an empty list produces an empty IN ().
	 */
	@Override
	public void delete(List<Double> numsCredito) {
		
		int size = numsCredito.size();
		StringBuilder builder = new StringBuilder(size*5+60);
		builder.append("DELETE FROM InteresMoratorio im WHERE im.creditoOtorgado.idCreditoOtorgado IN ( SELECT credito.idCreditoOtorgado FROM ");
		builder.append(" CreditoOtorgado credito WHERE credito.numeroPrestamo IN(");
		for (int i = 0; i < size; i++) {
			// Each Double is written in its Java text form, so 1234 appears as 1234.0. The comma
			// is left out after the last item.
			builder.append(numsCredito.get(i).doubleValue());
			if(i!=size-1)
				builder.append(",");
		}
		builder.append("))");
		super.executeUpdateQuery(builder.toString());
	}

	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	
	
}
