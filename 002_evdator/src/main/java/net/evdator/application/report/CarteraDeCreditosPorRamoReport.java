/*
 * Produces the credit portfolio by ramo report for one month. The constructor derives the month
 * from the filter's quincena and writes it back into the filter. fillParameters turns the month,
 * year, portfolio type and location ids into parameters, along with a Spanish heading.
 * generateReport fills and exports, returning the exported name or null.
 */
package net.evdator.application.report;

import java.sql.Connection;

import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;

public class CarteraDeCreditosPorRamoReport extends Report implements IReport {

	/**
	 * Constructor
	 * 
	 * @param datosFiltro
	 */
	public CarteraDeCreditosPorRamoReport(Connection _connection,
			FiltroVO datosFiltro) {
		super(_connection, datosFiltro);
		// The month is the quincena halved and rounded up: quincena 3 gives 1 + 1 = 2, and
		// quincena 4 gives 2 + 0 = 2. The month is stored as text on the caller's FiltroVO, so
		// that object is changed.
		datosFiltro.setMes(""
				+ (datosFiltro.getQuincena() / 2 + datosFiltro.getQuincena()
						% 2));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.evdator.application.report.IReport#generateReport()
	 */
	public ReporteVO generateReport() {
		ReporteVO reporteVO = null;
		String name = null;

		fillParameters(datosFiltro);
		reportName = "CarteraDeCreditosPorRamoReport";
		exportType = datosFiltro.getFormato();

		if (fillReport() != null) {
			name = exportReport();
			if (name != null) {
				reporteVO = new ReporteVO();
				reporteVO.setNombre(name);
				System.out.println("REPORTEVO " + reporteVO.getNombre());
			}
		}
		return reporteVO;
	}

	private void fillParameters(FiltroVO datosFiltro) {
		String ptitulo = new String();

		int mes;

		// Any parse failure, including a null month, gives 0, and a month of 0 adds no month name
		// to the heading.
		try {
			mes = Integer.parseInt(datosFiltro.getMes());
		} catch (Exception e) {
			mes = 0;
		}

		parameters.put("P_MES", mes);
		parameters.put("P_ANIO", datosFiltro.getAnio());
		parameters.put("P_TIPOCARTERA", datosFiltro.getIdTipoMovimiento());

		ptitulo = this.getEncabezado(datosFiltro.getIdTipoMovimiento(), mes,
				datosFiltro.getAnio());

		parameters.put("P_ENCABEZADO", ptitulo);

		// Entity 0 asks for all entities, so both filters are null. A positive delegation that
		// differs from the entity sends both filters; otherwise only the entity is sent. For
		// example, entity 9 with delegation 9 or 0 sends only entity "9", while delegation 15
		// sends both.
		if (datosFiltro.getIdCatEntidadFed() == 0) {
			System.out.println("Datos 1"+datosFiltro.getIdCatDelegacion()+"---"+datosFiltro.getIdCatEntidadFed());
			parameters.put("P_ENTIDAD", null);
			parameters.put("P_DELEGA", null);
		} else if ((datosFiltro.getIdCatDelegacion() != datosFiltro
				.getIdCatEntidadFed())
				&& (datosFiltro.getIdCatDelegacion() > 0)) {
			System.out.println("Datos 2"+datosFiltro.getIdCatDelegacion()+"---"+datosFiltro.getIdCatEntidadFed());
			parameters.put("P_DELEGA", datosFiltro.getIdCatDelegacion());
			parameters.put("P_ENTIDAD", String.valueOf(datosFiltro
					.getIdCatEntidadFed()));
		} else {
			System.out.println("Datos 3"+datosFiltro.getIdCatDelegacion()+"---"+datosFiltro.getIdCatEntidadFed());
			parameters.put("P_ENTIDAD", String.valueOf(datosFiltro
					.getIdCatEntidadFed()));
			parameters.put("P_DELEGA", null);
		}
	}

	/**
	 * Joins a prefix chosen by portfolio type (1, 2, 3 or any other), the month name and the year.
	 * For example, type 2 with month 3 gives "CARTERA VENCIDA DE CRÉDITOS POR RAMO DE MARZO "
	 * followed by the year. A month outside 1 to 12 adds nothing, so the year follows "DE "
	 * directly.
	 */
	private String getEncabezado(Integer tipoCartera, Integer mes, Integer anio) {

		StringBuffer titulo = new StringBuffer();

		switch (tipoCartera) {
		case 1:
			titulo.append("CARTERA VIGENTE DE CRÉDITOS POR RAMO DE ");
			break;
		case 2:
			titulo.append("CARTERA VENCIDA DE CRÉDITOS POR RAMO DE ");
			break;
		case 3:
			titulo.append("CARTERA MOROSA DE CRÉDITOS POR RAMO DE ");
			break;
		default:
			titulo.append("CARTERA DE CRÉDITOS POR RAMO DE ");
			break;
		}
		
		switch (mes) {
		case 1: titulo.append("ENERO ");  break;
		case 2: titulo.append("FEBRERO ");break;
		case 3: titulo.append("MARZO ");break;
		case 4: titulo.append("ABRIL ");break;
		case 5: titulo.append("MAYO ");break;
		case 6: titulo.append("JUNIO ");break;
		case 7: titulo.append("JULIO ");break;
		case 8: titulo.append("AGOSTO ");break;
		case 9: titulo.append("SEPTIEMBRE ");break;
		case 10:titulo.append("OCTUBRE ");break;
		case 11: titulo.append("NOVIEMBRE ");break;
        case 12: titulo.append("DICIEMBRE ");break;
		default: titulo.append(""); break;
		}
		titulo.append(anio.toString());
		return titulo.toString();
	}
}
