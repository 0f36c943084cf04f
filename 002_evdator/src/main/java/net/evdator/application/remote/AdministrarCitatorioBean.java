/*
 * Declares the citatorio operations for loans: loading candidate holders from a list of loan
 * numbers, validating those numbers into credit entities, and generating a citatorio for one
 * holder or for a batch. The batch path comes in two forms, one keyed by Double loan numbers with
 * user context and one taking credit entities that have already been resolved.
 */
package net.evdator.application.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.DerechohabienteVO;
import net.evdator.application.vo.ProcesoLoteVO;

public interface AdministrarCitatorioBean {
	
	ArrayList<DerechohabienteVO> cargarCandidatosPrestamos (ArrayList<Double> listaPrestamos, Integer estatusPrestamo, DataUserVO vo);
	
	boolean generarCitatorio (DerechohabienteVO derechohabienteO, Integer idCredOtorgado);

	/**
	 * Returns a raw HashMap, so this signature does not fix its key and value types.
	 */
	HashMap generarCitatorioLote (ArrayList<Double> numerosPrestamo, Integer usuario, DataUserVO vo, Boolean esImportado);
	
	Boolean getPrestamoCandidato (CreditoOtorgado prestamoCandidato, Integer sucursal);

	ArrayList<CreditoOtorgado> validarNumPrestamos (ArrayList<Double> numerosPrestamo, DataUserVO vo);

	List<CreditoOtorgado> obtenerPrestamosValidos (DataUserVO vo, int tipoProc, ProcesoLoteVO pl);

	/**
	 * Takes credit entities that have already been resolved, unlike generarCitatorioLote above,
	 * which starts from loan numbers.
	 */
	boolean generaCitatorioLote (final List<CreditoOtorgado> listaCreditosOtorgados, int idUsuario);

	List<Double> obtenNumeroPrestamo(Integer tipoGuienRegistra);
	
}
