/*
 * Holds one sermon entry: its numero, chapter, title and subtitle, links to audio, video and PDF,
 * the audio file name, its duration and similarSermon text. compareTo orders entries by numero, so
 * sorting a list of them puts them in number order regardless of title or chapter.
 */
package com.ralleria.prophetkacou.model;

import androidx.annotation.NonNull;

public class Predication implements Comparable<Predication>{

	private int numero;
	private String chapitre;
	private String titre;
	private String sousTitre;
	private String lienAudio;
	private String lienVideo;
	private String lienPDF;
	private String nomAudio;
	/**
	 * Kept as text, not a number, so it cannot be summed or compared numerically without parsing.
	 */
	private String duree;
	private String similarSermon;

	/**
	 * Ten arguments, nine of them strings. The three links must come in the order audio, video,
	 * PDF, then the audio name, duration and similarSermon.
	 */
	public Predication(int numero, String chapitre, String titre, String sousTitre,
					   String lienAudio, String lienVideo, String lienPDF, String nomAudio, String duree,
					   String similarSermon) {
		this.numero = numero;
		this.chapitre = chapitre;
		this.titre = titre;
		this.sousTitre = sousTitre;
		this.lienAudio = lienAudio;
		this.lienVideo = lienVideo;
		this.lienPDF = lienPDF;
		this.nomAudio = nomAudio;
		this.duree = duree;
		this.similarSermon = similarSermon;
	}

	public String getSimilarSermon() {
		return similarSermon;
	}

	public void setSimilarSermon(String similarSermon) {
		this.similarSermon = similarSermon;
	}

	public String getLienPDF() { return lienPDF; }

	public void setLienPDF(String lienPDF) { this.lienPDF = lienPDF; }

	public int getNumero() { return numero; }

	public void setNumero(int numero) { this.numero = numero; }

	public String getChapitre() { return chapitre; }

	public void setChapitre(String chapitre) {
		this.chapitre = chapitre;
	}

	public String getTitre() { return titre; }

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public String getSousTitre() { return sousTitre; }

	public void setSousTitre(String sousTitre) {
		this.sousTitre = sousTitre;
	}

	public String getLienAudio() { return lienAudio; }

	public void setLienAudio(String lienAudio) {
		this.lienAudio = lienAudio;
	}

	public String getLienVideo() {
		return lienVideo;
	}

	public void setLienVideo(String lienVideo) { this.lienVideo = lienVideo; }

	public String getDuree() { return duree; }

	public void setDuree(String duree) { this.duree = duree; }

	public String getNomAudio() {
		return nomAudio;
	}

	public void setNomAudio(String nomAudio) {
		this.nomAudio = nomAudio;
	}

	/**
	 * Orders entries by numero, lowest first. For numero 3 against 10, Integer.compare returns a
	 * negative value, so 3 sorts first. Unlike subtracting the two ints, it cannot overflow. Two
	 * entries with the same numero compare as equal even if their other fields differ, and a null
	 * argument throws NullPointerException.
	 */
	@Override
	public int compareTo(@NonNull Predication p) {
		return Integer.compare(this.numero, p.getNumero());
	}
}
