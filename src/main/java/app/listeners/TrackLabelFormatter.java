/*
 * Builds a display name for a media track from its Format. getTrackName settles the track type
 * from the MIME type, then the codec list, then dimensions or audio fields, and assembles role,
 * resolution, language, channel and bitrate labels from string resources. A field value of -1
 * means unknown throughout, and joinNonEmpty combines labels through the list resource, skipping
 * empty ones.
 */
package app.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import app.bundle.Format;
import media.MimeTypeUtil;

import java.util.Locale;

import ixvelio.app.remove.R;
import util.BuildInfo;

public final class TrackLabelFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // Fails fast with NullPointerException when resources is null, before any name is
        // formatted.
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public String getTrackName(Format format) {
        // The type stays -1 when the MIME type gives none; the inference below assigns 2 for video
        // and 1 for audio.
        int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
        int height = format.height;
        int channelCount = format.channelCount;
        int width = format.width;

        // 1. Infer the track type from the codecs and dimensions if the MIME type gives none
        if (trackType == -1) {
            String codecs = format.codecs;
            String videoMimeType = null;
            if (codecs != null) {
                // Splits on commas with any surrounding whitespace, e.g. " c1 , c2" becomes [c1,
                // c2]; an empty string gives no codecs.
                String[] codecList = TextUtils.isEmpty(codecs)
                        ? new String[0]
                        : codecs.trim().split("(\\s*,\\s*)", -1);
                // The first codec with a video MIME type wins, so a list holding both video and
                // audio codecs counts as video.
                for (String codec : codecList) {
                    String mimeType = MimeTypeUtil.getMimeTypeForCodec(codec);
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoMimeType = mimeType;
                        break;
                    }
                }
            }
            if (videoMimeType != null) {
                trackType = 2;
            } else {
                String audioMimeType = null;
                if (codecs != null) {
                    String[] codecList = TextUtils.isEmpty(codecs)
                            ? new String[0]
                            : codecs.trim().split("(\\s*,\\s*)", -1);
                    for (String codec : codecList) {
                        String mimeType = MimeTypeUtil.getMimeTypeForCodec(codec);
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioMimeType = mimeType;
                            break;
                        }
                    }
                }
                if (audioMimeType != null) {
                    trackType = 1;
                } else if (width != -1 || height != -1) {
                    trackType = 2;
                } else if (channelCount == -1 && format.sampleRate == -1) {
                    trackType = -1;
                } else {
                    trackType = 1;
                }
            }
        }

        // 2. Format string based on type
        String trackName = "";
        if (trackType == 2) {
            String role = getRoleLabel(format);
            // Resolution appears only when both dimensions are known; with either one missing it
            // contributes nothing.
            String resolutionStr = (width != -1 && height != -1)
                    ? resources.getString(R.string.exo_track_resolution, width, height)
                    : "";
            String bitrateStr = getBitrateLabel(format);
            trackName = joinNonEmpty(role, resolutionStr, bitrateStr);
        } else if (trackType == 1) {
            String language = getLanguageLabel(format);
            String channelLabel = "";
            if (channelCount != -1 && channelCount >= 1) {
                // Counts map as 1 mono, 2 stereo, 6 or 7 to 5.1, 8 to 7.1, and any other positive
                // count such as 3 or 10 to plain surround; zero gives no channel label.
                switch (channelCount) {
                    case 1:
                        channelLabel = resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        channelLabel = resources.getString(R.string.exo_track_stereo);
                        break;
                    case 6:
                    case 7:
                        channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    default:
                        channelLabel = resources.getString(R.string.exo_track_surround);
                        break;
                }
            }
            String bitrateStr = getBitrateLabel(format);
            trackName = joinNonEmpty(language, channelLabel, bitrateStr);
        } else {
            // Any other type, including one still -1, is named by language, role or label only.
            trackName = getLanguageLabel(format);
        }

        // When every piece was empty, the unknown-track string is returned instead of a blank
        // name.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public String getLanguageLabel(Format format) {
        String languageLabel = "";
        String language = format.language;
        // "und" is treated the same as a missing language.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale = BuildInfo.SDK_INT >= 21
                    ? Locale.forLanguageTag(language)
                    : new Locale(language);

            Locale displayLocale = BuildInfo.SDK_INT >= 24
                    ? Locale.getDefault(Locale.Category.DISPLAY)
                    : Locale.getDefault();

            languageLabel = languageLocale.getDisplayName(displayLocale);

            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // offsetByCodePoints finds the end of the first code point, so a surrogate
                    // pair is upper-cased whole; e.g. for "english" it returns 1 and the result is
                    // "English".
                    int firstChar = languageLabel.offsetByCodePoints(0, 1);
                    String head = languageLabel.substring(0, firstChar).toUpperCase(displayLocale);
                    languageLabel = head + languageLabel.substring(firstChar);
                } catch (IndexOutOfBoundsException e) {
                    // Ignore
                }
            }
        }

        // The role is appended after the language; if both are empty, the format's own label is
        // used, or an empty string if that is empty too.
        languageLabel = joinNonEmpty(languageLabel, getRoleLabel(format));
        if (TextUtils.isEmpty(languageLabel)) {
            String label = format.label;
            languageLabel = TextUtils.isEmpty(label) ? "" : label;
        }
        return languageLabel;
    }

    public String getRoleLabel(Format format) {
        String roleLabel = "";
        // Flags are tested separately and joined in the fixed order alternate, supplementary,
        // commentary, closed captions; e.g. roleFlags 6 gives alternate then supplementary. Either
        // bit of 0x440 adds the closed-captions label once.
        if ((format.roleFlags & 2) != 0) roleLabel = resources.getString(R.string.exo_track_role_alternate);
        if ((format.roleFlags & 4) != 0) roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        if ((format.roleFlags & 8) != 0) roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        if ((format.roleFlags & 0x440) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleLabel;
    }

    public String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // The bitrate is divided by 1,000,000 as a float before formatting, e.g. 2500000 becomes
        // 2.5.
        return bitrate == -1 ? "" : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }

    /**
     * Parts are combined left to right through the list resource, so A, B, C become list(list(A,
     * B), C); empty parts are skipped, and a single non-empty part is returned unchanged.
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            // A null part throws NullPointerException here.
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = resources.getString(R.string.exo_item_list, joined, part);
                }
            }
        }
        return joined;
    }
}
