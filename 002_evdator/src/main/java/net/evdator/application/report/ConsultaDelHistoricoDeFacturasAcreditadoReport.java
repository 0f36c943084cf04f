package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

/**
 * Invoice history for accredited borrowers of one year and fortnight; the SQL is passed to the
 * template as QUERY.
 */
public class ConsultaDelHistoricoDeFacturasAcreditadoReport extends Report implements IReport {

  public ConsultaDelHistoricoDeFacturasAcreditadoReport(Connection connection, FiltroVO datosFiltro) {
    super(connection, datosFiltro);
  }

  @Override
  public ReporteVO generateReport() {
    //Definición de los parametros para el reporte
    fillParameters(datosFiltro);
    reportName = "ConsultaDelHistoricoDeFacturasAcreditado";
    exportType = datosFiltro.getFormato();

    //Llenado del reporte
    if (fillReport() != null) {
      String generatedName = exportReport();

      if(generatedName != null) {
        ReporteVO reporteVO = new ReporteVO();
        reporteVO.setNombre(generatedName);
        return reporteVO;
      }
    }
    return null;
  }

  private void fillParameters(FiltroVO datosFiltro) {
    parameters.put("QUERY", constriuirQuery(datosFiltro));
  }

  // Duplica las comillas simples para usar el valor dentro de un literal SQL
  private String escapeSql(Object value) {
    // Turns ab'c into ab''c. A null value becomes the text "null".
    return String.valueOf(value).replace("'", "''");
  }

  private String constriuirQuery(FiltroVO datosFiltro) {
    StringBuilder query = new StringBuilder();
    // t1 has one row per credit and discount; t2 is a single row with the total, repeated on every
    // t1 row by the cross join. t1 also requires quincena_inicial to equal the chosen fortnight
    // and the discount to belong to that credit. t2 applies the same joins, so its total sums the
    // same discounts as pagoQuincenal. The year goes in unquoted; the fortnight goes in quoted and
    // escaped.
    query.append("SELECT t1.claveProveedor, t1.nombreEntidad, t1.nombreDelegacion, t1.nomUnidad, t1.nombreRamo, t1.nombrePagaduria, " +
            "t1.rfc, t1.numRenrivan, t1.nombreDer, t1.numPrestamo, t1.pagoQuincenal, t1.primaGarantia, t1.Quincena, t2.totalImporte " +
            "FROM " +
            "(" +
            "SELECT CASE WHEN (B.id_proveedor is not NULL) then (B.id_proveedor) else (0) END as claveProveedor, " +
            "C.nombre as nombreEntidad, D.descripcion as nombreDelegacion, E.descripcion_unidad_administrativa as nomUnidad, " +
            "F.denominacion as nombreRamo, G.descripcion as nombrePagaduria, H.rfc as rfc, H.num_renrivan as numRenrivan, " +
            "H.nombre||' '||H.primer_apellido||' '||H.segundo_apellido as nombreDer, B.numero_prestamo as numPrestamo, " +
            "I.importe as pagoQuincenal, B.prima_garantia as primaGarantia, A.quincena as Quincena " +
            "FROM fac_real_dep_det A, credito_otorgado B, cat_entidad_fed C, cat_delegacion D, cat_unidad_admin E, cat_ramo F, cat_pagaduria G, derechohabiente H, orden_descuento I " +
            "WHERE " +
            "B.id_cat_pagaduria=A.id_cat_pagaduria AND " +
            "B.id_cat_ramo=A.id_cat_ramo AND " +
            "B.quincena_inicial=A.quincena AND " +
            "C.id_cat_entidad_fed=B.id_cat_entidad_fed AND " +
            "D.id_cat_delegacion=B.id_cat_delegacion AND " +
            "E.id_cat_unidad_admin=B.id_cat_unidad_admin AND F.id_cat_ramo=B.id_cat_ramo AND " +
            "G.id_cat_pagaduria=B.id_cat_pagaduria AND " +
            "G.id_cat_ramo=B.id_cat_ramo AND " +
            "H.num_renrivan=B.num_renrivan AND " +
            "I.id_credito_otorgado=B.id_credito_otorgado AND " +
            "I.id_cat_pagaduria=B.id_cat_pagaduria AND " +
            "I.id_cat_ramo=B.id_cat_ramo AND " +
            "I.quincena_ini=B.quincena_inicial AND " +
            "A.anio="+ datosFiltro.getAnio() +" AND " +
            "A.quincena='"+ escapeSql(datosFiltro.getQuincena()) +"' ");
    // 0 means no ramo filter; ids are compared as quoted literals.
    if(datosFiltro.getIdCatRamo() != 0)
    {
      query.append("AND B.id_cat_ramo='"+ datosFiltro.getIdCatRamo() +"' ");
    }

    // In t1 the entidad, delegacion and proveedor filters apply with or without a pagaduria.
    if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
    {
      query.append("AND B.id_cat_pagaduria ='"+ escapeSql(datosFiltro.getIdRPagaduria()) +"' ");
    }

      if(datosFiltro.getIdCatEntidadFed() != 0)
      {
        query.append("AND B.id_cat_entidad_fed='"+ datosFiltro.getIdCatEntidadFed() +"' ");
      }

      if(datosFiltro.getIdCatDelegacion() != 0)
      {
        query.append("AND B.id_cat_delegacion='"+ datosFiltro.getIdCatDelegacion() +"' ");
      }
      if(datosFiltro.getIdProveedor() != 0)
      {
        query.append("AND B.id_proveedor='"+ datosFiltro.getIdProveedor() +"' ");
      }

    // Lists every non-aggregate column of t1. Grouping by num_renrivan and numero_prestamo keeps one
    // row per distinct credit and payment amount.
    query.append(" group by H.num_renrivan, B.id_proveedor, C.nombre, D.descripcion, E.descripcion_unidad_administrativa, " +
            "F.denominacion, G.descripcion, H.rfc, H.nombre, H.primer_apellido, H.segundo_apellido, B.numero_prestamo, " +
            "I.importe, B.prima_garantia, A.quincena" +
            " ) AS t1, (" +
            "SELECT sum(I.importe) as totalImporte " +
            "FROM fac_real_dep_det A, credito_otorgado B, cat_entidad_fed C, cat_delegacion D, cat_unidad_admin E, cat_ramo F, cat_pagaduria G, derechohabiente H, orden_descuento I WHERE " +
            "B.id_cat_pagaduria=A.id_cat_pagaduria AND " +
            "B.id_cat_ramo=A.id_cat_ramo AND " +
            "C.id_cat_entidad_fed=B.id_cat_entidad_fed AND " +
            "D.id_cat_delegacion=B.id_cat_delegacion AND " +
            "E.id_cat_unidad_admin=B.id_cat_unidad_admin AND " +
            "F.id_cat_ramo=B.id_cat_ramo AND " +
            "G.id_cat_pagaduria=B.id_cat_pagaduria AND " +
            "H.num_renrivan=B.num_renrivan AND " +
            "I.id_cat_pagaduria=B.id_cat_pagaduria AND I.id_cat_ramo=B.id_cat_ramo AND " +
            "B.quincena_inicial=A.quincena AND G.id_cat_ramo=B.id_cat_ramo AND " +
            "I.id_credito_otorgado=B.id_credito_otorgado AND I.quincena_ini=B.quincena_inicial AND " +
            "A.anio="+ datosFiltro.getAnio() +" AND A.quincena='"+ escapeSql(datosFiltro.getQuincena()) +"' ");
    if(datosFiltro.getIdCatRamo() != 0)
    {
      query.append("AND B.id_cat_ramo='"+ datosFiltro.getIdCatRamo() +"' ");
    }

    if(datosFiltro.getIdRPagaduria() != null && !datosFiltro.getIdRPagaduria().equals(""))
    {
      query.append("AND B.id_cat_pagaduria ='"+ escapeSql(datosFiltro.getIdRPagaduria()) +"' ");
    }

    // In t2 these filters apply even without a pagaduria, as in t1.
    if(datosFiltro.getIdCatEntidadFed() != 0)
    {
      query.append("AND B.id_cat_entidad_fed='"+ datosFiltro.getIdCatEntidadFed() +"' ");
    }

    if(datosFiltro.getIdCatDelegacion() != 0)
    {
      query.append("AND B.id_cat_delegacion='"+ datosFiltro.getIdCatDelegacion() +"' ");
    }

    if(datosFiltro.getIdProveedor() != 0)
    {
      query.append("AND B.id_proveedor='"+ datosFiltro.getIdProveedor() +"' ");
    }


    // No join condition between t1 and t2: each t1 row gets the single total.
    query.append(") AS t2");
    System.out.println(query.toString());

    return query.toString();
  }
}
