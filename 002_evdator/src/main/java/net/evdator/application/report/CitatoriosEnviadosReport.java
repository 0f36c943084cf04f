/*
 * Lists sent citation notices, one row per citation. Each row carries the holder's identity data
 * and the entity, delegation, administrative unit and office that the credit resolves to.
 * generateReport sets HEADER_IMAGE and QUERY, names the report and exports it. constriuirQuery
 * appends optional location filters and a fixed ordering to a base SQL statement.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CitatoriosEnviadosReport extends Report implements IReport{

	public CitatoriosEnviadosReport(Connection connection,
			FiltroVO datosFiltro) {
		super(connection, datosFiltro);
	}

	@Override
	public ReporteVO generateReport() {
		fillParameters(datosFiltro);
		reportName = "CitatoriosEnviadosReport";
		exportType = datosFiltro.getFormato();
		if (fillReport() != null) {
			try{
			String generatedName = exportReport();
			if (generatedName != null) {
				ReporteVO reporteVO = new ReporteVO();
				reporteVO.setNombre(generatedName);
				return reporteVO;
			}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private void fillParameters(FiltroVO datosFiltro) {
			parameters.put("HEADER_IMAGE", headerURL);
			parameters.put("QUERY", constriuirQuery(datosFiltro));
		
	}
	
	/**
	 * The base query joins two derived tables. DATOS pairs each citation with its discount order,
	 * credit and holder, and concatenates the name and both surnames into one column. FILTRO
	 * keeps, per credit, only the order with the highest id, and only when that order has
	 * id_cat_tipo_od 1. Its unit is the highest non-deleted unit id for the special-ramo unit when
	 * one exists, otherwise for the pagaduria's entity and delegation. Its office is the joined
	 * office, otherwise the highest non-deleted office under the highest unit of that entity and
	 * delegation.
	 */
	public String constriuirQuery(FiltroVO datosFiltro)
	{
		String queryInicial   = "";
	
		
		queryInicial = queryInicial +"SELECT DATOS.num_renrivan, DATOS.nombre_completo, DATOS.curp,  DATOS.rfc, " +
				"DATOS.numero_prestamo, DATOS.num_citatorio, catfed.nombre AS entidad, catde.descripcion AS delegacion, " +
				"catuad.descripcion_unidad_administrativa AS unidad_admin, catof.descripcion AS oficina FROM cat_entidad_fed " +
				"catfed, cat_delegacion catde, cat_unidad_admin catuad, cat_oficina catof, (SELECT ordes.id_orden_descuento, cred.id_credito_otorgado, " +
				"e.num_renrivan, e.nombre||' '||e.primer_apellido ||' '||e.segundo_apellido  AS nombre_completo, e.curp,e.rfc, cred.numero_prestamo, cit.num_citatorio " +
				"FROM citatorio cit, orden_descuento ordes, credito_otorgado cred, derechohabiente e WHERE cit.id_credito_otorgado = ordes.id_credito_otorgado " +
				"AND ordes.id_credito_otorgado = cred.id_credito_otorgado AND cred.num_renrivan = e.num_renrivan)DATOS, (SELECT  od.id_credito_otorgado, od.id_orden_descuento, " +
				"cp.id_cat_entidad_fed, cp.id_cat_delegacion, CASE WHEN cre.id_cat_unidad_admin IS NULL THEN (SELECT MAX(id_unidad_admin) FROM cat_unidad_admin " +
				"WHERE id_cat_entidad_fed = cp.id_cat_entidad_fed AND id_cat_delegacion = cp.id_cat_delegacion AND eliminado = 0) ELSE (SELECT MAX(id_unidad_admin) FROM " +
				"cat_unidad_admin  WHERE cre.id_cat_unidad_admin = id_cat_unidad_admin AND eliminado = 0) END AS id_unidad_admin, CASE WHEN cof.id_cat_oficina IS NULL " +
				"THEN (SELECT MAX(cof1.id_cat_oficina) FROM cat_oficina cof1 WHERE cof1.id_cat_unidad_admin = (SELECT max(cua2.id_cat_unidad_admin) FROM cat_unidad_admin cua2 " +
				"WHERE cua2.id_cat_entidad_fed = cp.id_cat_entidad_fed AND cua2.id_cat_delegacion = cp.id_cat_delegacion  AND cua2.eliminado = 0) AND cof1.eliminado = 0) " +
				"ELSE cof.id_cat_oficina END AS id_cat_oficina FROM credito_otorgado co INNER JOIN orden_descuento od ON od.id_credito_otorgado = co.id_credito_otorgado " +
				"LEFT OUTER JOIN cat_pagaduria cp ON cp.id_cat_pagaduria = od.id_cat_pagaduria AND cp.id_cat_ramo = od.id_cat_ramo LEFT OUTER JOIN cat_ramo_especial cre ON " +
				"cre.id_cat_pagaduria = cp.id_cat_pagaduria AND cre.id_cat_ramo = cp.id_cat_ramo AND cre.eliminado = 0 LEFT OUTER JOIN cat_unidad_admin cua ON " +
				"cua.id_cat_unidad_admin = cre.id_cat_unidad_admin AND cua.eliminado = 0  LEFT OUTER JOIN cat_oficina cof ON cua.id_cat_unidad_admin = " +
				"cof.id_cat_unidad_admin WHERE  od.id_cat_tipo_od = 1 AND od.id_orden_descuento = (SELECT MAX(id_orden_descuento)  FROM orden_descuento " +
				" WHERE orden_descuento.id_credito_otorgado =  co.id_credito_otorgado))FILTRO WHERE DATOS.id_credito_otorgado=FILTRO.id_credito_otorgado " +
				"AND DATOS.id_orden_descuento=FILTRO.id_orden_descuento AND FILTRO.id_cat_entidad_fed = catfed.id_cat_entidad_fed AND FILTRO.id_cat_delegacion = " +
				"catde.id_cat_delegacion AND FILTRO.id_unidad_admin = catuad.id_unidad_admin AND FILTRO.id_cat_delegacion = catuad.id_cat_delegacion AND " +
				"FILTRO.id_cat_entidad_fed = catuad.id_cat_entidad_fed AND FILTRO.id_cat_oficina = catof.id_cat_oficina";
		
		// Each location filter is added only when its id is non-zero, so zero means all, and the
		// filters combine freely. The unit filter tests catuad.id_cat_unidad_admin, while the join
		// above matches catuad on id_unidad_admin.
		if( datosFiltro.getIdCatOficina() != 0 ) 
		{	
			queryInicial = queryInicial + " AND FILTRO.id_cat_oficina=" + datosFiltro.getIdCatOficina();  
		}
		
		if( datosFiltro.getIdCatUnidadAdmin() != 0 ) 
		{	
			queryInicial = queryInicial + " AND catuad.id_cat_unidad_admin=" + datosFiltro.getIdCatUnidadAdmin();  
		}
		
		if( datosFiltro.getIdCatDelegacion() != 0  ) 
		{	
			queryInicial = queryInicial + " AND FILTRO.id_cat_delegacion=" + datosFiltro.getIdCatDelegacion();  
		}
		
		if( datosFiltro.getIdCatEntidadFed() != 0 ) 
		{	
			queryInicial = queryInicial + " AND FILTRO.id_cat_entidad_fed=" + datosFiltro.getIdCatEntidadFed();  
		}
		
		// Orders by entity, delegation, unit and office. ASC applies only to the last key, and the
		// others use the default ascending order.
		queryInicial = queryInicial + " ORDER BY FILTRO.id_cat_entidad_fed, FILTRO.id_cat_delegacion, FILTRO.id_unidad_admin, FILTRO.id_cat_oficina ASC" ;
		return queryInicial;
	}

}
