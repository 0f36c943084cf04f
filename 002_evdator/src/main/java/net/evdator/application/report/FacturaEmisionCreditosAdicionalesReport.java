/*
 * Builds an SQL condition fragment from the filter and passes it, with a logo URL, to one of four
 * report templates chosen by the filter's option value 1 to 4. Each case appends its own " and
 * ..." predicates to the shared query builder. It then calls fillParameters to publish the
 * fragment as "condicion", and fills and exports the template. Any other option, or a failed fill
 * or export, yields null.
 */
package net.evdator.application.report;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class FacturaEmisionCreditosAdicionalesReport extends Report implements
		IReport {
	protected URL urlPath;
	/**
	 * Starts empty with the instance and is only ever appended to, so a second generateReport call
	 * on the same object adds its predicates after the first ones.
	 */
	protected StringBuilder query=new StringBuilder();

	public FacturaEmisionCreditosAdicionalesReport(Connection connection, FiltroVO datosFiltro) {
		super(connection, datosFiltro);

	}

	@Override
	public ReporteVO generateReport() {
		// A null option makes the switch unboxing throw a NullPointerException, and values outside
		// 1 to 4 reach the default branch.
		Integer opcion = datosFiltro.getFacEmsionCredAdiconales();

		switch (opcion) {
		// Option 1 filters by fortnight, pagaduria and ramo. A zero or empty filter value adds
		// nothing, so with all three unset the fragment stays empty.
		case 1:

			if (datosFiltro.getQuincena() != 0)
				query.append(" and fd.quincena = ").append(datosFiltro.getQuincena());
			// Single quotes are doubled, so a pagaduria O'B becomes the literal 'O''B'.
			if (datosFiltro.getIdRPagaduria() != null && ! datosFiltro.getIdRPagaduria().isEmpty())
				query.append(" and fd.id_cat_pagaduria = '").append(datosFiltro.getIdRPagaduria().replace("'", "''")).append("'");
			if (datosFiltro.getIdCatRamo() != 0)
				query.append(" and fd.id_cat_ramo = ").append(datosFiltro.getIdCatRamo());

			System.out.print("[BBH]" + query.toString());

			fillParameters(datosFiltro);
			reportName = "FacturaEmisionCreditosAdicionalesDesgloseAcreditado";
			exportType = datosFiltro.getFormato();
			if (fillReport() != null) {
				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}
			break;
		// Option 2 filters by state, provider and fortnight instead.
		case 2:
			if (datosFiltro.getIdCatEntidadFed() != 0)
				query.append(" and ef.id_cat_entidad_fed = ").append(datosFiltro.getIdCatEntidadFed());
			if (datosFiltro.getIdProveedor() != 0)
				query.append(" and p.id_proveedor = ").append(datosFiltro.getIdProveedor());
			if (datosFiltro.getQuincena() != 0)
				query.append(" and fd.quincena = ").append(datosFiltro.getQuincena());

			System.out.print("[BBH]" + query.toString());

			fillParameters(datosFiltro);
			reportName = "FacturaEmisionCreditosAdicionalesDesgloseEstadoProvedor";
			exportType = datosFiltro.getFormato();
			if (fillReport() != null) {
				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}
			break;
		// Option 3 combines the option 2 filters with the pagaduria and ramo filters of option 1.
		case 3:
			if (datosFiltro.getIdCatEntidadFed() != 0)
				query.append(" and ef.id_cat_entidad_fed = ").append(datosFiltro.getIdCatEntidadFed());
			if (datosFiltro.getIdProveedor() != 0)
				query.append(" and p.id_proveedor = ").append(datosFiltro.getIdProveedor());
			if (datosFiltro.getQuincena() != 0)
				query.append(" and fd.quincena = ").append(datosFiltro.getQuincena());
			if (datosFiltro.getIdRPagaduria() != null && ! datosFiltro.getIdRPagaduria().isEmpty())
				query.append(" and fd.id_cat_pagaduria = '").append(datosFiltro.getIdRPagaduria().replace("'", "''")).append("'");
			if (datosFiltro.getIdCatRamo() != 0)
				query.append(" and fd.id_cat_ramo = ").append(datosFiltro.getIdCatRamo());

			System.out.print("[BBH]" + query.toString());

			fillParameters(datosFiltro);
			reportName = "FacturaEmisionCreditosAdicionalesDesgloseEntidadProveedorRamoPagaduria";
			exportType = datosFiltro.getFormato();
			if (fillReport() != null) {
				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}

			break;
		// Option 4 filters by state, delegation and fortnight.
		case 4:
			if (datosFiltro.getIdCatEntidadFed() != 0)
				query.append(" and ef.id_cat_entidad_fed = ").append(datosFiltro.getIdCatEntidadFed());
			if (datosFiltro.getIdCatDelegacion() != 0)
				query.append(" and de.id_cat_delegacion = ").append(datosFiltro.getIdCatDelegacion());
			if (datosFiltro.getQuincena() != 0)
				query.append(" and fd.quincena = ").append(datosFiltro.getQuincena());

			System.out.print("[BBH]" + query.toString());

			fillParameters(datosFiltro);
			reportName = "ReporteEmisionCreditosAdicionalesDesgloseEntidadDelegacionUnidadOficina";
			exportType = datosFiltro.getFormato();
			if (fillReport() != null) {
				String generatedName = exportReport();
				if (generatedName != null) {
					ReporteVO reporteVO = new ReporteVO();
					reporteVO.setNombre(generatedName);
					return reporteVO;
				}
			}
			break;
		default:
			return null;
		}

		return null;
	}

	/**
	 * The logo name is appended directly to the report path, so that path needs a URL scheme and a
	 * trailing separator. On a malformed URL the stack trace is printed and urlPath keeps its
	 * earlier value, which is null on the first call.
	 */
	private void fillParameters(FiltroVO datosFiltro) {

		try {
			urlPath = new URL(datosFiltro.getReportPath() + "logoreportes.jpg");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		parameters.put("condicion",  query.toString());
		parameters.put("image", urlPath);
	}

}
